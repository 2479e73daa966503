package app.filewalk;

import java.io.File;

import kotlin.io.FilesKt;

/** File helpers handing on to kotlin.io.FilesKt. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String baseName(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }
}
