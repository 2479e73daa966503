package L3;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Shrunk kotlin.io.FilesKt under its shrunk member names. */
public final class l_2 {
    private l_2() {
    }

    /** nameWithoutExtension */
    public static String E0(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    /** readBytes(file) */
    public static byte[] G0(File file) {
        return FilesKt.readBytes(file);
    }

    /** readText(file, charset) */
    public static String I0(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    /** writeText(file, text, charset) */
    public static void M0(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }

    /** writeText(file, text) with the default charset; the text comes first */
    public static void N0(String text, File file) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
