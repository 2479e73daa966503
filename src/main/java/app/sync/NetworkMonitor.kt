package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.actions.WifiTracker
import app.torvetro.arac.lisans.LisansYoneticisi
import app.trip.AppPreferences
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/** Etkin ağın bağlantı halini ConnectivityManager üzerinden okur. */
object NetworkMonitor {

    /** Bağlantı yöneticisi henüz kurulmadıysa ya da etkin ağ yoksa YOK döner. */
    fun currentState(): ConnectionMode {
        val cm = WifiTracker.connectivityManager ?: return ConnectionMode.YOK
        val network = cm.activeNetwork ?: return ConnectionMode.YOK
        val caps = cm.getNetworkCapabilities(network) ?: return ConnectionMode.YOK
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return ConnectionMode.YOK
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) return ConnectionMode.DOGRULANMAMIS
        return if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) ConnectionMode.CANLI
        else ConnectionMode.OLCULU
    }

    fun currentMode(): ConnectionMode = currentState()

    /** How often the listener asks the cloud for the phone's commands while a session is open (a guess). */
    const val KOMUT_YOKLAMA_MS = 5_000L

    /**
     * Telefon komutlarının dinleyicisi (çerçevesi ConnectivityContinuation): bulut hazırlanınca
     * varsayılan ağı bir [NetworkWatcher] ile izler; ağ varken ve oturum (anahtar, araç kodu) açıkken
     * aracın bekleyen komutlarını ("Bulut/Komut?aracKod=") alır, her birini bir [CommandExecutionJob]
     * olarak [worker] kuyruğuna ekler ve kuyruğu sırayla çalıştırır. Dinleme durumu
     * [OwnerRegistry.state] içinde yayımlanır. Çağıran kapsam iptal olana dek sürer.
     */
    suspend fun monitor(worker: CommandWorker?) {
        val isci = worker ?: CommandWorker()
        while (!CloudSync.initialized) delay(1_000L)
        val context = CloudSync.context
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = NetworkWatcher()
        val kayitli = connectivity != null && runCatching { connectivity.registerDefaultNetworkCallback(network) }.isSuccess
        try {
            while (true) {
                val connected = connectivity?.activeNetwork != null
                val oturum = CloudSync.getKeyPair()
                OwnerRegistry.state.update { it.copy(connected = connected && oturum != null) }
                if (!connected) {
                    withTimeoutOrNull(60_000L) { network.available.receive() }
                    continue
                }
                if (oturum != null) {
                    bekleyenKomutlar(context, oturum.first, oturum.second, isci)
                    runQueueCoroutine(isci)
                }
                delay(KOMUT_YOKLAMA_MS)
            }
        } finally {
            if (kayitli) runCatching { connectivity?.unregisterNetworkCallback(network) }
            OwnerRegistry.state.update { it.copy(connected = false) }
        }
    }

    /** Queues the car's waiting commands on [isci]; a failed read queues none (the next turn asks again). */
    private suspend fun bekleyenKomutlar(context: Context, anahtar: String, arac: String, isci: CommandWorker) {
        val liste = try {
            VehicleCloudClient.requestWithDefaults(
                "Bulut/Komut?aracKod=" + URLEncoder.encode(arac, "UTF-8"), token = anahtar, timeout = 10_000, attempts = 1,
            ).optJSONArray("model")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return
        val parmakIzi = runCatching { LisansYoneticisi.parmakIzi(context) }.getOrDefault("")
        val prefs = AppPreferences(context)
        for (i in 0 until liste.length()) {
            val komut: JSONObject = liste.optJSONObject(i) ?: continue
            val kod = komut.optString("komutKod").takeIf { it.isNotBlank() } ?: continue
            val job = CommandExecutionJob(prefs, context, anahtar, arac, komut, ResultContext(anahtar, arac, parmakIzi, kod))
            isci.queue.add {
                job()
                OwnerRegistry.state.update { it.copy(lastCommandMs = System.currentTimeMillis()) }
            }
        }
    }
}
