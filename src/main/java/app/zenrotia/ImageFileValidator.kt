package app.zenrotia

import app.torvetro.ui.FileDownloadFunction
import org.json.JSONObject
import java.io.File
import java.net.URL

internal object ImageFileValidator {
    /**
     * Files must be 1 byte to 4 MiB; JSON must parse as an object, anything else must be a
     * complete WebP.
     */
    fun isValidFile(extension: String, file: File): Boolean =
        try {
            file.length() in 1L..4_194_304L && when (extension) {
                "json" -> {
                    JSONObject(file.readText(Charsets.UTF_8))
                    true
                }
                else -> file.inputStream().use { input ->
                    val header = ByteArray(12)
                    // RIFF chunk size (little-endian, bytes 4..7) plus the 8-byte header must match the file length
                    input.read(header) == header.size &&
                        file.length() > header.size &&
                        String(header, 0, 4, Charsets.US_ASCII) == "RIFF" &&
                        String(header, 8, 4, Charsets.US_ASCII) == "WEBP" &&
                        (4..7).sumOf { (header[it].toLong() and 0xffL) shl ((it - 4) * 8) } + 8 == file.length()
                }
            }
        } catch (e: Exception) {
            // Unreadable or unparsable files count as invalid.
            false
        }

    /**
     * The image download ImageCache.downloader refers to: the first commit's body of this reference,
     * FileDownloadFunction kind 1 (4 s to connect, 5 s per read, no redirects, at most 4 MiB, a declared length must
     * be met); [checkActive] runs before the request and before each read, so a cancelled caller stops it.
     */
    fun httpIndir(url: URL, target: File, checkActive: () -> Any?) {
        FileDownloadFunction(3, this, ImageFileValidator::class.java, "httpIndir", "httpIndir(Ljava/net/URL;Ljava/io/File;Lkotlin/jvm/functions/Function0;)V", 0, 1)
            .invoke(url, target, checkActive)
    }
}
