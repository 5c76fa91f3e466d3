/*
 * IOException for content errors; the constructor rejects a null message with a Kotlin not-null
 * check.
 */
package app.buzz.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ContentException extends IOException {

  public ContentException(String message) {
    super(message);
    Intrinsics.checkNotNullParameter(message, "message");
  }
}
