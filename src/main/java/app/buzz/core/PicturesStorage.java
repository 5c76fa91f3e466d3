/*
 * Checks whether a named file exists in a Buzz folder under the public Pictures directory. The
 * folder path is built once when the class loads. The Context argument is only null-checked and is
 * not otherwise used.
 */
package app.buzz.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PicturesStorage {
  public static final String buzzPicturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
      File.separator + "Buzz";

  public static final boolean fileExists(Context $this$fileExists, String fileName) {
    Intrinsics.checkNotNullParameter($this$fileExists, "$this$fileExists");
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    File file = new File(buzzPicturesDir, fileName);
    return file.exists();
  }
}
