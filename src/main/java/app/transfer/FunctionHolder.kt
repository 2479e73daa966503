package app.transfer

import app.recording.StorageCleaner
import java.io.File
import java.security.MessageDigest
import kotlin.Triple

/**
 * The catalog's hold on the device videos it serves: [readVideoInfo] protects a file from storage
 * cleanup (StorageCleaner.acquire) and gives its SHA-256; [release] gives the hold back when its
 * stream closes. Digests are kept per path while the file's size and change time stay the same.
 */
class FunctionHolder {
    private val digests = HashMap<String, Triple<Long, Long, String>>()

    /** Holds [file] and returns its SHA-256 as 64 lowercase hex digits; the caller releases it. */
    fun readVideoInfo(file: File): String {
        StorageCleaner.acquire(file)
        val length = file.length()
        val modified = file.lastModified()
        synchronized(digests) {
            val cached = digests[file.path]
            if (cached != null && cached.first == length && cached.second == modified) return cached.third
        }
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(1 shl 16)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        val hex = digest.digest().joinToString("") { "%02x".format(it) }
        synchronized(digests) { digests[file.path] = Triple(length, modified, hex) }
        return hex
    }

    fun release(file: File) = StorageCleaner.release(file)

    companion object {
        @JvmField
        val DEFAULT = FunctionHolder()
    }
}
