package app.recording

import java.io.File

/** File digests of the clip copies (ClipCopyWorker). */
object FileDigestUtil {
    /** SHA-256 of [file] as lowercase hex; [check] runs every 8 MiB so a withdrawn transfer stops the hash. */
    @JvmStatic
    fun computeFileSha256(file: File, check: () -> Unit): String = ClipFiles.sha256Hex(file, check)
}
