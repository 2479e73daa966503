/*
 * Gathers device-side helpers for the gauge mirror. A cached control binder feeds transact, which
 * getDisplayInfo uses to read display details. Other helpers start the projection screen, drive an
 * AdasController through a fixed command sequence, and dump logcat. The shutdown report is kept in
 * shared fields: getShutdownReport resets them and starts a background thread. Wi-Fi state comes
 * from the system service through reflection, with dumpsys output parsed as a fallback.
 */
package app.torvetro.arac.gosterge

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import render.ClockPostRunnable
import app.sync.RequestHolder
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.AdasSupport.AdasController
import java.nio.charset.StandardCharsets

internal object DeviceDiagnostics {

    /**
     * Volatile so a binder stored on one thread is seen by readers on others; the JvmName keeps
     * the generated Java getter from clashing with getControlBinder below.
     */
    @Volatile
    @get:JvmName("controlBinderOrNull")
    var controlBinder: IBinder? = null

    /**
     * Returns the cached binder only while its process is alive; a null or dead binder throws
     * IllegalStateException instead.
     */
    @JvmStatic
    fun getControlBinder(): IBinder =
        controlBinder?.takeIf { it.isBinderAlive }
            ?: error("Kontrol bağlantısı bekleniyor")

    /**
     * Any exception from building the options or starting the activity yields false rather than
     * propagating.
     */
    fun launchProjectionScreen(c: Context): Boolean = runCatching {
        val options = ActivityOptions.makeBasic().setLaunchDisplayId(0)
        c.startActivity(
            Intent(c, ProjeksiyonTamEkranActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            options.toBundle(),
        )
    }.isSuccess

    /**
     * Display 0 sends code 1 with a MirrorCallback payload, any other id sends code 11 with an
     * OemProjectionTask carrying that id.
     */
    @JvmStatic
    fun getDisplayInfo(displayId: Int): BinderSource {
        val binder = getControlBinder()
        val reply =
            if (displayId == 0) {
                transact(binder, 1, MirrorCallback())
            } else {
                transact(binder, 11, OemProjectionTask(displayId))
            }
        try {
            // Fields are read in a fixed order (int, long, string, int, int), as Parcel reads must
            // follow the write order; the finally recycles the reply even when a read throws.
            return BinderSource(
                binder = binder,
                width = reply.readInt(),
                handle = reply.readLong(),
                file = reply.readString(),
                length = reply.readInt(),
                timestamp = reply.readInt(),
            )
        } finally {
            reply.recycle()
        }
    }

    /**
     * Each cancellation check sits before a command, so a cancel takes effect before the next
     * batch at the latest.
     */
    @JvmStatic
    fun sendInputSequence(stream: AdasController, isLayoutUp: Boolean) {
        stream.ensureNotCancelled()
        stream.sendBinderCommand(13)
        stream.startOemService()
        // Waits through pollUntil before any packet batch is launched.
        stream.pollUntil(1_000L)
        stream.ensureNotCancelled()
        stream.launchPacketBatch(1, 3)
        // nativeTasks and steps are parallel arrays: entry i of steps is the total for task i.
        // Layout down gives 6+5+5+4+6 = 26 batch calls, layout up gives 6.
        val nativeTasks = if (isLayoutUp) intArrayOf(1) else intArrayOf(3, 4, 5, 3, 1)
        val steps = if (isLayoutUp) intArrayOf(60) else intArrayOf(60, 50, 50, 40, 60)
        for (index in nativeTasks.indices) {
            var remaining = steps[index]
            // Totals are sent in chunks of at most 10, e.g. 45 would go as 10, 10, 10, 10, 5.
            while (remaining > 0) {
                stream.ensureNotCancelled()
                stream.launchPacketBatch(nativeTasks[index], minOf(10, remaining))
                remaining -= 10
            }
        }
        stream.ensureNotCancelled()
    }

    /**
     * Dumps the last 6000 entries of the events and crash buffers with epoch timestamps and stderr
     * merged in, while a daemon ProcessKiller thread runs alongside.
     */
    fun readLogcat(): ArrayList<String> {
        val process =
            ProcessBuilder(
                "/system/bin/logcat",
                "-b",
                "events,crash",
                "-d",
                "-v",
                "epoch",
                "-t",
                "6000",
            ).redirectErrorStream(true).start()
        val killer =
            Thread(ProcessKiller(process), "TorvetroKapanisBekci").apply {
                isDaemon = true
                start()
            }
        val lines = ArrayList<String>()
        try {
            process.inputStream.bufferedReader(StandardCharsets.UTF_8).useLines { sequence ->
                for (line in sequence) {
                    // Output past 12,000 lines is dropped; the process is destroyed without
                    // reading the rest.
                    if (lines.size >= 12_000) {
                        break
                    }
                    lines.add(line)
                }
            }
        } finally {
            // Runs whether reading finished, stopped at the cap or threw, so neither the killer
            // thread nor the process outlives the call.
            killer.interrupt()
            process.destroyForcibly()
        }
        return lines
    }

    /**
     * Interface token written first into every transact request.
     */
    private const val DIALECTS = "app.torvetro.arac.gosterge.ayna.v1"

    /**
     * Shared shutdown-report state, reset together in getShutdownReport; status goes from "yok" to
     * "bekliyor" on each new timestamp, and details appear only once it reads "hazir".
     */
    var shutdownTimestamp = 0L
    var shutdownStatus = "yok"
    var shutdownInfo: KadranTextKt? = null

    var nativeReport: RequestHolder? = null

    /**
     * Synchronized so two callers with the same new timestamp start only one background thread.
     * Repeated calls with an unchanged since only return the current state, so callers can poll.
     */
    @Synchronized
    fun getShutdownReport(since: Long, now: Long): JSONObject? {
        // Ignores timestamps before 2025-01-01 UTC or more than a minute in the future.
        if (since < 1_735_689_600_000L || since > now + 60_000L) {
            return null
        }
        if (since != shutdownTimestamp) {
            shutdownTimestamp = since
            shutdownStatus = "bekliyor"
            shutdownInfo = null
            nativeReport = null
            // The thread receives the timestamp; the report fields are read on the next call.
            Thread(ClockPostRunnable(since), "TorvetroKapanisNedeni").apply {
                isDaemon = true
                start()
            }
        }
        return try {
            JSONObject().put("since", shutdownTimestamp).put("durum", shutdownStatus).apply {
                // Details and the "nat" entry are added only when status is "hazir" and
                // shutdownInfo is set.
                shutdownInfo?.takeIf { shutdownStatus == "hazir" }?.let { info ->
                    put("zamanMs", info.timestampMs)
                        .put("olay", info.event)
                        .put("neden", info.reason)
                        .put("adj", info.adj)
                        .put("surec", info.process)
                    nativeReport?.let { put("nat", toJson(it)) }
                }
            }
        } catch (_: JSONException) {
            null
        }
    }

    fun toJson(holder: RequestHolder): JSONObject {
        val frames = JSONArray()
        // Copies extra in order into the "kareler" array; the other fields go under short keys as
        // they are.
        for (line in holder.extra) {
            frames.put(line)
        }
        return JSONObject()
            .put("sig", holder.signal)
            .put("kod", holder.method)
            .put("ip", holder.headers)
            .put("sebep", holder.body)
            .put("abort", holder.tags)
            .put("kareler", frames)
    }

    /**
     * Catching Throwable also covers reflection and linkage errors. When both paths fail, only
     * "hata" is returned, holding both exception class names joined by "/".
     */
    fun queryWifiStatus(): JSONObject =
        try {
            queryWifiViaService()
        } catch (error: Throwable) {
            try {
                queryWifiViaDumpsys()
            } catch (fallbackError: Throwable) {
                try {
                    JSONObject().put(
                        "hata",
                        error.javaClass.simpleName + "/" + fallbackError.javaClass.simpleName,
                    )
                } catch (_: Exception) {
                    JSONObject()
                }
            }
        }

    /**
     * Launches only when the helper is connected, the source is allowed and listed by
     * CarPlatforms, and paket belongs to that source. The posted event level follows the launch
     * result.
     */
    @JvmStatic
    fun shouldShowProjection(c: Context, paket: String): Boolean {
        val display = ProjectionManager2.projectionStateHolder.value
        val transportState = GaugeAssistController.helperStateFlow.value
        if (!transportState.connected ||
            !display.isSourceAllowed ||
            display.kaynak !in CarPlatforms.platforms() ||
            paket !in CarPlatforms.packagesFor(display.kaynak)
        ) {
            return false
        }
        val shown = launchProjectionScreen(c)
        RecognitionUploader.postEvent("projeksiyon.orta", "yardimci", if (shown) "bilgi" else "uyari", hash = if (shown) "simge" else "acilamadi", zarfMesaj = "kaynak=" + display.kaynak)
        return shown
    }

    fun cleanSsid(raw: String?): String {
        if (raw == null) {
            return ""
        }
        // Strips one pair of surrounding quotes: "\"Ev\"" becomes "Ev", while a lone quote
        // character stays as is.
        val value = if (raw.length >= 2 && raw.startsWith("\"") && raw.endsWith("\"")) {
            raw.substring(1, raw.length - 1)
        } else {
            raw
        }
        // A result longer than 64 characters is reported as an empty name.
        return if (value.length > 64) "" else value
    }

    /**
     * Reaches the hidden ServiceManager and IWifiManager.Stub by reflection; a missing class,
     * method or service throws, which makes queryWifiStatus fall back to dumpsys.
     */
    fun queryWifiViaService(): JSONObject {
        val smClass = Class.forName("android.os.ServiceManager")
        val binder = smClass.getMethod("getService", String::class.java)
            .invoke(null, "wifi") as IBinder?
            ?: error("wifi servisi yok")
        val manager = Class.forName("android.net.wifi.IWifiManager\$Stub")
            .getMethod("asInterface", IBinder::class.java)
            .invoke(null, binder)!!
        val enabledState = manager.javaClass.getMethod("getWifiEnabledState")
            .invoke(manager) as Int
        // getConnectionInfo is picked by name and called with one or two arguments depending on
        // its parameter count; if absent, info is null and the result reads disconnected.
        val info = manager.javaClass.methods
            .firstOrNull { it.name == "getConnectionInfo" }
            ?.let { method ->
                if (method.parameterTypes.size == 1) {
                    method.invoke(manager, "com.android.shell")
                } else {
                    method.invoke(manager, "com.android.shell", null)
                }
            } as WifiInfo?
        val connected = info != null && info.supplicantState == SupplicantState.COMPLETED
        return JSONObject()
            .put("acik", enabledState == WifiManager.WIFI_STATE_ENABLED)
            .put("bagli", connected)
            .put("ad", if (connected) cleanSsid(info!!.ssid) else "")
            .put("sinyal", if (connected) info!!.rssi else 0)
            .put("yol", "servis")
    }

    /**
     * Scans at most 400 lines, keeping the last "Wi-Fi is" state line seen and stopping at the
     * first "mWifiInfo " line.
     */
    fun queryWifiViaDumpsys(): JSONObject {
        val process = ProcessBuilder("/system/bin/dumpsys", "wifi")
            .redirectErrorStream(true)
            .start()
        var enabled: Boolean? = null
        var block: String? = null
        try {
            process.inputStream.bufferedReader(StandardCharsets.UTF_8).use { reader ->
                var lines = 0
                while (lines < 400) {
                    lines++
                    val line = reader.readLine() ?: break
                    if (line.startsWith("Wi-Fi is ")) {
                        enabled = line.startsWith("Wi-Fi is enabled")
                    }
                    if (line.startsWith("mWifiInfo ")) {
                        block = line
                        break
                    }
                }
            }
        } finally {
            // Needed after the early break, since the rest of the output is never read.
            process.destroy()
        }
        // No mWifiInfo line within the limit throws; enabled stays null without a state line and
        // is then reported as false.
        val info = block ?: error("mWifiInfo yok")
        val connected = info.contains("Supplicant state: COMPLETED")
        val name = extractField(info, "SSID: ")
        val rawSignal = extractField(info, "RSSI: ")
        return JSONObject()
            .put("acik", enabled == true)
            .put("bagli", connected)
            .put("ad", if (connected) cleanSsid(name) else "")
            .put("sinyal", if (connected) rawSignal.toIntOrNull() ?: 0 else 0)
            .put("yol", "dumpsys")
    }

    /**
     * Returns the text after key up to the next ", " or the end; a missing key gives "". E.g.
     * "SSID: Ev, RSSI: -50" with key "SSID: " gives "Ev".
     */
    fun extractField(value: String, key: String): String {
        val start = value.indexOf(key)
        if (start < 0) {
            return ""
        }
        val from = start + key.length
        val end = value.indexOf(", ", startIndex = from).takeIf { it >= 0 } ?: value.length
        return value.substring(from, end)
    }

    /**
     * Transacts synchronously; a false return fails the check and readException rethrows a remote
     * exception.
     */
    @JvmStatic
    fun transact(binder: IBinder, code: Int, payload: ParcelCallback): Parcel {
        val args = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            args.writeInterfaceToken(DIALECTS)
            payload.writeTo(args)
            check(binder.transact(code, args, reply, 0)) { "Kontrol sürümü uyuşmuyor" }
            reply.readException()
            return reply
        } catch (error: Exception) {
            reply.recycle()
            throw IllegalStateException("Kontrol bağlantısı kullanılamıyor", error)
        } finally {
            args.recycle()
        }
    }

    fun buildFilter(packages: Set<String>, platform: String): String {
        // E.g. platform "p" with packages {a, b} gives "p|a,b" in set iteration order; an empty
        // set gives "p|".
        return platform + "|" + packages.joinToString(",")
    }
}
