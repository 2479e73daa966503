package app.lazy

import android.content.Context
import java.io.File
import java.security.MessageDigest

/**
 * Library part of a merged facade: kotlin.LazyKt.lazy. The class stays open: the dial code also uses
 * this name as a base type. Kotlin (with static members for the Java callers), so it can also hold
 * the composables its Kotlin callers name on it.
 */
open class AppUtils {
    companion object {
        @JvmStatic
        fun <T> createLazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

        /** Lowercase hex of the SHA-256 of [bytes] (as SafeUsageConsent.sha256Hex). */
        @JvmStatic
        fun sha256Hex(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { String.format("%02x", it) }

        /** The sentry detector's model, kept under the name it is downloaded as. */
        @JvmStatic
        fun getModelFile(context: Context): File = File(context.filesDir, "efficientdet-lite0-v1.tflite")

        /**
         * Offset in ms of [value] inside its segment: [items] are the segments' start times in ms
         * (Numbers, ascending); the segment is the last one starting at or before value. Before the
         * first segment (or with no segments) the offset is taken from 0.
         */
        @JvmStatic
        fun findSegmentOffset(items: java.util.ArrayList<*>, value: Long): Long {
            var start = 0L
            for (item in items) {
                val itemStart = (item as Number).toLong()
                if (itemStart > value) break
                start = itemStart
            }
            return value - start
        }
    }
}
