// Stand-in for Firebase Storage's StorageReference: a path on the storage server named by the system property storage.base.url.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        String clean = name.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? clean : path + "/" + clean);
    }

    // Lists the files directly under this folder, in name order.
    public Task<ListResult> listAll() {
        Task<ListResult> task = new Task<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = open(url() + "/", "GET");
                List<StorageReference> items = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (!line.trim().isEmpty()) {
                            items.add(child(line.trim()));
                        }
                    }
                }
                task.setResult(new ListResult(items));
            } catch (Exception e) {
                task.setException(e);
            }
        }, "storage-list").start();
        return task;
    }

    // Resolves the file's download URL once the server confirms it exists.
    public Task<Uri> getDownloadUrl() {
        Task<Uri> task = new Task<>();
        new Thread(() -> {
            try {
                String url = url();
                open(url, "HEAD").disconnect();
                task.setResult(Uri.parse(url));
            } catch (Exception e) {
                task.setException(e);
            }
        }, "storage-url").start();
        return task;
    }

    private String url() throws IOException {
        String base = System.getProperty("storage.base.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("No storage server: storage.base.url is not set");
        }
        return base.replaceAll("/+$", "") + "/" + Uri.encode(path, "/");
    }

    // Opens a request and fails unless the server answers 200.
    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Storage answered " + code + " for " + url);
        }
        return connection;
    }
}
