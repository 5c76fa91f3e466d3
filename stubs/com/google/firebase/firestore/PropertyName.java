// Stand-in for Cloud Firestore's PropertyName annotation: names the document field that a bean
// property (getter, setter or public field) maps to in DocumentSnapshot.toObject.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
