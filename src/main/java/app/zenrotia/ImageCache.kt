/*
 * Holds the download root, base URL, shared mutex and failure backoff that imageDownloadJob uses,
 * plus the allowed-key pattern that both it and resolveCachedFile check before touching disk.
 */
package app.zenrotia

import app.torvetro.ui.NoopAction
import app.torvetro.ui.ScreenActions2
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.net.URL
import java.security.MessageDigest

internal class ImageCache(file: File) {
    companion object {
        const val base = "arac360";
        const val schema = 1;
        val validator = ImageFileValidator;
        /**
         * Accepts only arac360 keys for the listed models: ikiz.json, or, under a colour or maske
         * folder, one json file or a webp frame numbered 000 through 071.
         */
        val pathPattern = Regex("arac360/(seal|seal-u|seal-u-dm-i|atto-3|atto-2|dolphin|han|sealion-7)/(ikiz\\.json|(atlantis|buz|bulut|su|beyaz|siyah)/(veri\\.json|0[0-6][0-9]\\.webp|07[01]\\.webp)|maske/(gorunum\\.json|0[0-6][0-9]\\.webp|07[01]\\.webp))")
    }
    val baseUrl = System.getProperty("torvetro.gorselSunucu", "https://cdn.example/arac360")
    // Cache directory named after the first 12 bytes of the base URL's SHA-256
    val rootDir: File = File(file, MessageDigest.getInstance("SHA-256").digest(baseUrl.toByteArray(Charsets.UTF_8)).take(12).joinToString("", transform = NoopAction(12)))
    val mutex = Mutex()
    /**
     * Long.MIN_VALUE means no failure has been recorded yet, so no clock value can fall below it.
     */
    var retryAfter = Long.MIN_VALUE
    val clock = ScreenActions2(27)
    val downloader = validator::httpIndir

    /**
     * Construction throws IllegalArgumentException unless the base URL is https with a host and
     * has no user info, query or fragment.
     */
    init { URL(baseUrl).run { require(protocol == "https" && host.isNotBlank() && userInfo == null && query == null && ref == null) } }

    /**
     * Disk-only lookup with no content check: a key outside pathPattern, a missing file, or a
     * length outside 1..4 MiB gives null.
     */
    fun resolveCachedFile(yol: String): File? = yol.takeIf(pathPattern::matches)?.let { rootDir.resolve(it.removePrefix("$base/")) }?.takeIf { it.isFile && it.length() in 1L..4_194_304L }
}
