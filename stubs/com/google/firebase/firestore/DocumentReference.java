// Stand-in for Cloud Firestore's DocumentReference: get() reads <dir>/<path>.json. The read is done
// at once on the calling thread; the returned Task is already complete, so listeners added to it run
// on the main thread executor, as the real API delivers them. A missing file gives a snapshot whose
// exists() is false; an unreadable or malformed file fails the Task with that exception.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        File file = new File(firestore.rootDir(), path + ".json");
        if (!file.isFile()) {
            return Tasks.forResult(new DocumentSnapshot(null));
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject()) {
                throw new JsonParseException("Document " + path + " is not a JSON object: " + file);
            }
            return Tasks.forResult(new DocumentSnapshot(element.getAsJsonObject()));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
