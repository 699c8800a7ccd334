// Stand-in for Firebase Storage's entry point: references resolve against the loopback storage server.
package com.google.firebase.storage;

public class FirebaseStorage {
    public static FirebaseStorage getInstance() {
        // A new instance each call, unlike the library's cached one.
        return new FirebaseStorage();
    }

    // The bucket's root
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
