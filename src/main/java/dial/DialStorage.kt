package dial

import android.content.Context
import java.io.File
import java.security.MessageDigest

/** Imported dial designs, stored by content id in the app's private "kadranlar" folder. */
object DialStorage {
    fun directory(context: Context): File = File(context.filesDir, "kadranlar").apply { mkdirs() }

    /** Content id: the first 16 hex digits of the SHA-256 of the design text. */
    fun idFor(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }.take(16)
}
