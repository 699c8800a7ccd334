// Stand-in for Firebase Storage's StorageReference: a path on the storage server named by the system property storage.base.url.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    // Lists the files directly under this folder (the server's listing, one name a line).
    public Task<ListResult> listAll() {
        Task<ListResult> task = new Task<>();
        new Thread(() -> {
            List<StorageReference> items = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url() + "/").openStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Only files are listed, while the library's result also names subfolders as
                    // prefixes.
                    items.add(child(line));
                }
            } catch (IOException e) {
                task.setException(e);
                return;
            }
            task.setResult(new ListResult(items));
        }).start();
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        try {
            // Builds the URL without asking the server, so a missing file still succeeds; the
            // library's call fails for it.
            return Task.forResult(Uri.parse(url()));
        } catch (IOException e) {
            return Task.forException(e);
        }
    }

    private String url() throws IOException {
        String base = System.getProperty("storage.base.url");
        if (base == null) {
            throw new IOException("No storage server: storage.base.url is not set");
        }
        return base + "/" + Uri.encode(path, "/");
    }
}
