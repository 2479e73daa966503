package app.recording

import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/** Reads a prepared clip file for transfer (KlipTransferJob). */
object ClipFiles {
    /** Bytes sent per "Bulut/KlipParca" request. */
    const val CHUNK_SIZE = 64 * 1024

    /** Up to [CHUNK_SIZE] bytes of [file] from [offset], never past [size]. */
    fun readChunk(file: File, size: Long, offset: Long): ByteArray {
        val n = minOf(CHUNK_SIZE.toLong(), size - offset).coerceAtLeast(0L).toInt()
        val buf = ByteArray(n)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            raf.readFully(buf)
        }
        return buf
    }

    /** A file request names a recorded part by its part name (KlipTransferJob's "klip"."kod"). */
    fun hasRecord(kod: String): Boolean = nameRegex.matches(kod)

    /** SHA-256 of a whole file as lowercase hex; [denetle] runs every 8 MiB so a long hash stops when permission ends. */
    fun sha256Hex(file: File, denetle: () -> Unit): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buf = ByteArray(CHUNK_SIZE)
            var sinceCheck = 0L
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
                sinceCheck += n
                if (sinceCheck >= 8L * 1024 * 1024) { denetle(); sinceCheck = 0L }
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
