// Stand-in for Cloud Firestore's DocumentSnapshot: one document read from a local JSON file (see
// FirebaseFirestore). Field values come back as the real API gives them: String, Boolean, Long (whole
// numbers), Double, Map<String, Object>, List<Object> or null.
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.gson.JsonObject;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final JsonObject data;

    DocumentSnapshot(DocumentReference reference, JsonObject data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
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

    /** One field; a dotted path ("a.b") reaches into nested maps. Null if absent. */
    public Object get(String field) {
        if (field == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        Object value = getData();
        for (String part : field.split("\\.", -1)) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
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

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
