/*
 * Checks internet reachability with a single HTTP request to a probe address, counting only a 204
 * reply as success.
 */
package app.actions

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class InternetProbe(
    private val scope: CoroutineScope
) {
    suspend fun check(): Boolean {
        // 204 yanıtı internet erişimi sayılır; yönlendirmeler izlenmez, her hata false döner.
        return runCatching {
            // The probe address can be overridden by a system property.
            val connection = URL(System.getProperty("torvetro.internetDenemesi", "https://www.gstatic.com/generate_204")).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.instanceFollowRedirects = false
                connection.useCaches = false
                // Reading the response code sends the request, so a 3xx redirect yields false.
                connection.responseCode == 204
            } finally {
                // Runs even when the request throws, before runCatching turns the error into
                // false.
                connection.disconnect()
            }
        }.getOrDefault(false)
    }
}
