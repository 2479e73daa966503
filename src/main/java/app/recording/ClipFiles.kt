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

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
