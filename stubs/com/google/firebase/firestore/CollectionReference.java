// Stand-in for Cloud Firestore's CollectionReference: a folder <dir>/<collection> of JSON documents.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        // Joins the path unchecked here; Firestore itself rejects a resulting document path with
        // an odd number of segments.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
