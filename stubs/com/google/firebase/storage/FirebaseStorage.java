// Stand-in for Firebase Storage's entry point: references resolve against the loopback storage server.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    // The bucket's root
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
