/*
 * Gathers connectivity diagnostics and records them as compact text lines. start runs once: it
 * stores the application context, creates the "tani" directory under filesDir, gets the
 * ConnectivityManager, and posts NetStatusTask(app, 0) to the main-thread handler. The describe
 * functions turn networks, capabilities and global settings into short letter codes. dump combines
 * screen, power, speed, radio and the volatile radio state fields into one message, sends a
 * truncated copy to RecognitionUploader, and passes the full text to writeLog. writeLog appends a
 * JSON line to a rotating file and to logcat, and it skips the file until start has set cacheDir.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import app.telemetry.RecognitionUploader
import app.input.getCellularStateText
import app.trip.ReadingCache
import org.json.JSONObject
import java.io.File

object NetworkDiagnostics {
    /**
     * Stays null until start runs, and start uses a non-null value to return early on every later
     * call.
     */
    var context: Context? = null
    var cacheDir: File? = null
    var connectivityManager: ConnectivityManager? = null
    var networkSummary: String? = null
    var lastSampleTime = 0L
    var sampled = false
    var lastWriteTime = 0L
    /** Last mobile data state and network type, "state/type". */
    var lastDataState: String? = null
    /**
     * Created lazily on first use and bound to the main looper, so posted tasks run on the main
     * thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var previousState: String = "?"
    @Volatile var serviceState: String = "?"
    @Volatile var signalState: String = "?"
    @Volatile var dataState: String = "?"

    // Transport letter followed by a short network id.
    fun describeNetwork(network: Network): String {
        // caps is null when the manager is not set yet or when the system has no capabilities for
        // this network, which gives "?".
        val caps = connectivityManager?.getNetworkCapabilities(network)
        // The first matching check wins, so a network with several transports gets the letter of
        // the earliest one.
        val kind = when {
            caps == null -> "?"
            caps.hasTransport(1) -> "W"
            caps.hasTransport(0) -> "C"
            caps.hasTransport(3) -> "E"
            caps.hasTransport(2) -> "B"
            else -> "D"
        }
        // The handle is reduced to five digits, so 432902426637 becomes "#26637" after the letter.
        return "$kind#${network.networkHandle % 100_000}"
    }

    fun describeNetworks(): String {
        // runCatching is inline, so the early return leaves describeNetworks itself. Any exception
        // gives "?", and an empty network list gives "yok".
        return runCatching {
            val cm = connectivityManager ?: return "?"
            val activeId = cm.activeNetwork
            val all = cm.allNetworks
            all.joinToString(";") { n ->
                val mark = if (n == activeId) " aktif" else ""
                val caps = cm.getNetworkCapabilities(n)?.let { describeCapabilities(it) } ?: "(caps?)"
                "${describeNetwork(n)}$mark $caps"
            }.ifEmpty { "yok" }
        }.getOrDefault("?")
    }

    // Upper-case letter when the capability is present; R and S mark missing ones.
    fun describeCapabilities(caps: NetworkCapabilities): String {
        // The first three checks write an upper or lower case letter; the last two add R or S only
        // when their capability is missing.
        val sb = StringBuilder()
            .append(if (caps.hasCapability(16)) "V" else "v")
            .append(if (caps.hasCapability(12)) "I" else "i")
            .append(if (caps.hasCapability(11)) "N" else "m")
            .append(if (caps.hasCapability(18)) "" else "R")
            .append(if (caps.hasCapability(21)) "" else "S")
        sb.append(" kb=${caps.linkDownstreamBandwidthKbps}")
        return sb.toString()
    }

    fun describeSettings(context: Context): String {
        return buildString {
            append("mdHep=").append(readGlobalSetting(context, "mobile_data_always_on"))
            append(" wifiUyku=").append(readGlobalSetting(context, "wifi_sleep_policy"))
            append(" dolasim=").append(readGlobalSetting(context, "data_roaming")).append(' ').append(getCellularStateText(context))
            append(" uucak=").append(readGlobalSetting(context, "airplane_mode_on"))
            append(" ekranAcik=").append(readGlobalSetting(context, "stay_on_while_plugged_in"))
        }
    }

    /**
     * A setting that is missing or can't be read yields "-" instead of throwing.
     */
    fun readGlobalSetting(context: Context, key: String): String =
        runCatching { Settings.Global.getInt(context.contentResolver, key).toString() }.getOrDefault("-")

    /**
     * toInt drops the fraction, and a missing snapshot or any failure gives null.
     */
    fun readSpeed(): Int? = runCatching {
        ReadingCache.snapshot.value?.speed()?.toInt()
    }.getOrNull()

    fun dump(context: Context, source: String, event: String, durationMillis: Long, reason: String?) {
        // null when PowerManager is unavailable or the call fails.
        val screenOn = runCatching { context.getSystemService(PowerManager::class.java)?.isInteractive }.getOrNull()
        val level = runCatching {
            ReadingCache.snapshot.value
                ?.readDouble("bodywork.getPowerLevel")
                ?.toInt()
        }.getOrNull()
        // Whole minutes, truncated: 150000 ms gives 2.
        val dk = durationMillis / 60_000L
        val speed = readSpeed()
        val radyo = getCellularStateText(context)
        val plane = runCatching { Settings.Global.getInt(context.contentResolver, "airplane_mode_on").toString() }.getOrDefault("-")
        // Each volatile field is read once into a local, so the message uses one value per field
        // even if other threads write meanwhile.
        val data = dataState
        val service = serviceState
        val signal = signalState
        val previous = previousState
        val msg = buildString {
            append("sure=").append(dk).append("dk")
            append(" park=").append(reason)
            append(" v=").append(speed)
            append(" guc=").append(level)
            append(" ekran=").append(screenOn)
            append(' ').append(radyo)
            append(" ucak=").append(plane)
            append(" veri=").append(data)
            append(" hizmet=").append(service)
            append(" sinyal=").append(signal)
            append(" once=").append(previous)
        }
        // The uploaded copy is cut to its first 118 characters, while writeLog gets the full text.
        RecognitionUploader.postEvent(source, "tani", event, hataKodu = "agYok", zarfMesaj = msg.take(118))
        writeLog(source, msg)
    }

    /**
     * Ağ tanısını bir kez başlatır: bağlamı, günlük dizinini ("tani") ve bağlantı yöneticisini
     * kurar, sonra ağ dinleyicisini ve yayın alıcısını kaydeden başlangıç işini ([NetStatusTask] 0)
     * ana iş parçacığına bırakır.
     */
    @Synchronized
    fun start(context: Context) {
        // @Synchronized together with this check makes repeated or concurrent start calls set
        // things up only once.
        if (this.context != null) return
        val app = context.applicationContext
        this.context = app
        // mkdirs keeps no result, and a failure shows up later only as a swallowed append error in
        // writeLog.
        cacheDir = File(app.filesDir, "tani").apply { mkdirs() }
        connectivityManager = app.getSystemService(ConnectivityManager::class.java)
        // The task runs on the main thread after start has returned, not inside it.
        handler.post(NetStatusTask(app, 0))
    }

    // Appends one JSON line to ag.jsonl, rotating it to ag.jsonl.1 past 600 kB.
    @Synchronized
    fun writeLog(source: String, msg: String) {
        // Before start there is no directory, so the method returns here and nothing is logged at
        // all.
        val dir = cacheDir ?: return
        runCatching {
            val file = File(dir, "ag.jsonl")
            // Past 600000 bytes the old backup is deleted first, so the rename has no existing
            // target, and appending continues into a new empty file.
            if (file.length() > 600_000L) {
                File(dir, "ag.jsonl.1").delete()
                file.renameTo(File(dir, "ag.jsonl.1"))
            }
            file.appendText(
                JSONObject()
                    .put("t", System.currentTimeMillis())
                    .put("up", SystemClock.elapsedRealtime() / 1000)
                    .put("o", source)
                    .put("d", msg)
                    .toString() + "\n",
            )
        }
        // Runs even when the file write failed, because runCatching swallows those errors.
        Log.i("TorvetroAgTanisi", "$source $msg")
    }
}
