package app.lazy;

import android.content.Context;
import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library part of a merged facade: kotlin.LazyKt.lazy. The class stays open: the dial code also uses
 * this name as a base type.
 */
public class AppUtils {
    public static <T> Lazy<T> createLazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Lowercase hex of the SHA-256 of [bytes] (as SafeUsageConsent.sha256Hex). */
    public static String sha256Hex(byte[] bytes) {
        byte[] digest;
        try {
            digest = java.security.MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The sentry detector's model, kept under the name it is downloaded as. */
    public static File getModelFile(Context context) {
        return new File(context.getFilesDir(), "efficientdet-lite0-v1.tflite");
    }

    /**
     * Offset in ms of [value] inside its segment: [items] are the segments' start times in ms
     * (Numbers, ascending); the segment is the last one starting at or before value. Before the
     * first segment (or with no segments) the offset is taken from 0.
     */
    public static long findSegmentOffset(java.util.ArrayList items, long value) {
        long start = 0L;
        for (Object item : items) {
            long itemStart = ((Number) item).longValue();
            if (itemStart > value) break;
            start = itemStart;
        }
        return value - start;
    }
}
