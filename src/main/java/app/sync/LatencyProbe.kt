/*
 * Measures round-trip time to the update endpoint over one specific network and classifies any
 * failure.
 */
package app.sync

import android.net.Network
import app.actions.UrlSecurity
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Active reachability + latency check against the update endpoint on this network. */
class LatencyProbe(private val network: Network) {
    fun measure(): Pair<Long?, CommandError?> {
        val t0 = System.nanoTime()
        return runCatching {
            val conn = network.openConnection(
                UrlSecurity.toSafeUrl(bulutTabani + "Guncelleme/Son"),
            ) as HttpURLConnection
            try {
                // Redirects are not followed, so a 3xx counts as a SUNUCU failure.
                conn.instanceFollowRedirects = false
                conn.connectTimeout = 8_000; conn.readTimeout = 8_000
                val code = conn.responseCode
                // This return leaves measure directly through the inline runCatching, and the
                // finally block still disconnects.
                if (code !in 200..299) return Pair(null, CommandError.SUNUCU)
                // The body is drained so the time covers the full download, not just the headers.
                conn.inputStream.use { while (it.read() != -1) Unit }
                // The time includes connecting, so 250,000,000 ns becomes 250 ms.
                Pair((System.nanoTime() - t0) / 1_000_000, null)
            } finally { conn.disconnect() }
        }.getOrElse {
            Pair(
                null,
                when (it) {
                    is UnknownHostException -> CommandError.AD
                    is SocketTimeoutException -> CommandError.ZAMAN
                    else -> CommandError.BAGLANTI
                },
            )
        }
    }

}
