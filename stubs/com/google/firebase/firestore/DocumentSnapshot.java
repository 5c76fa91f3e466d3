// Stand-in for Cloud Firestore's DocumentSnapshot: one document read from a local JSON file (see
// FirebaseFirestore). Field values come back as the real API gives them: String, Boolean, Long (whole
// numbers), Double, Map<String, Object>, List<Object> or null.
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.gson.JsonObject;

import java.util.Map;

public class DocumentSnapshot {
    private final JsonObject data;

    DocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** All fields, or null if the document does not exist. */
    public Map<String, Object> getData() {
        if (data == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) CustomClassMapper.toPlain(data);
        return map;
    }

    /**
     * The document as an instance of valueType, filled through its public setters and public fields
     * (names taken from @PropertyName where present). Null if the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return CustomClassMapper.convertToCustomClass(getData(), valueType);
    }
}
