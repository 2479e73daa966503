/*
 * Downloads the detector model while holding ItemDetector.modelMutex, and returns early when the
 * existing file passes isModelFileValid. A download needs Wi-Fi or non-roaming cellular, a 200
 * response without redirects, and an exact content length before downloadModelFile writes it.
 * Failures are reported and rethrown, cancellation is rethrown unreported, and the finally block
 * releases the mutex.
 */
package app.recording

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.climate.util.downloadModelFile
import app.lazy.AppUtils
import app.torvetro.arac.guncelleme.ConnectionListener
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

internal class ModelDownloadTask(
    private val context: Context,
    private val reportLogs: Boolean,
) {

    suspend fun run() {
        // Locking happens before the try, so the finally block only unlocks a mutex this call
        // actually holds.
        ItemDetector.modelMutex.lock()
        try {
            var modelDosyasi = AppUtils.getModelFile(context)
            if (isModelFileValid(modelDosyasi)) {
                ErrorReporter.reportStep("onbellek", "hazir", reportLogs)
                return
            }
            ErrorReporter.reportStep("indir", "basla", reportLogs)
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            val wifi = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            val cellular = caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            // This is null when there is no active network, and that case then fails the transport
            // check.
            val roaming =
                if (caps != null) !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                else null
            // Download only over Wi-Fi, or over cellular when not roaming
            val transport =
                if (wifi) ConnectionListener.WIFI
                else if (cellular && roaming == false) ConnectionListener.SIM
                else null
            if (transport == null) throw IllegalStateException("wifi")
            val connection = URL(System.getProperty("torvetro.indirmeSunucu", "https://download.example/") + "indir/modeller/efficientdet-lite0-v1.tflite")
                .openConnection() as HttpsURLConnection
            try {
                // With redirects disabled, a 3xx response fails the 200 check.
                connection.instanceFollowRedirects = false
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                val responseCode = connection.responseCode
                if (responseCode != 200) {
                    throw ModelDownloadException(responseCode)
                }
                // When the length is unknown, contentLengthLong is -1, so such responses are
                // rejected too.
                if (connection.contentLengthLong != 4563519L) {
                    throw IllegalStateException("modelBoyutu")
                }
                downloadModelFile(AppUtils.getModelFile(context)) { connection.inputStream }
            } finally {
                connection.disconnect()
            }
            ErrorReporter.reportStep("indir", "hazir", reportLogs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.reportStep("indir", "hata", reportLogs, e)
            throw e
        } finally {
            ItemDetector.modelMutex.unlock(null)
        }
    }
}
