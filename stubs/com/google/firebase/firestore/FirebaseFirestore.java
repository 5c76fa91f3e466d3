// Stand-in for Cloud Firestore's FirebaseFirestore: a local, read-only document store. No network,
// no FirebaseApp. Each document is the JSON file <dir>/<collection>/<document>.json, where <dir> is
// the system property "buzz.firestore.dir", else "stubs/data/firestore" (relative to the process
// working directory).
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    /** System property naming the folder that holds the collections. */
    public static final String DIR_PROPERTY = "buzz.firestore.dir";
    /** Folder used when the system property is not set. */
    public static final String DEFAULT_DIR = "stubs/data/firestore";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** The folder read at the time of the call (the setting may change between calls). */
    File rootDir() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            dir = DEFAULT_DIR;
        }
        return new File(dir);
    }
}
