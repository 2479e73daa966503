/*
 * Streams dashboard state to one client Messenger. run first runs LicenseInitializer on the IO
 * dispatcher, then launches helper coroutines into the caller's scope, several of them sharing the
 * conflated ticker channel. Each ticker signal is throttled, then buildState makes a snapshot,
 * which also goes to WidgetUpdater. One of three payloads follows: a full JSON with "t" = 1, a
 * diff of changed keys against the last JSON, or only {"z": time} when nothing relevant changed.
 * The loop stops when a send throws or when the channel closes. surusModuBellegi is shared with
 * DurumCollector and read by buildState.
 */
package app.dashboard

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.SystemClock
import app.cache2.StationWeatherRepository
import app.dial.DialStateStore
import app.enginesound.BydMediaControl
import app.enginesound.MapAppConstants
import app.gorunum.GorunumDeposu
import app.torvetro.ui.ColorThemes
import app.torvetro.ui2.ThemeManager
import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.kadran.KadranKopruServisi
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TelemetryPusher(
    private val context: Context,
    private val ratController: KadranKopruServisi,
    private val messenger: Messenger
) {
    /**
     * An extension on CoroutineScope so that every launch below becomes a child of the caller's
     * scope rather than of a new one.
     */
    suspend fun CoroutineScope.run() {
        // Runs and completes before any helper is launched or any state is built.
        withContext(Dispatchers.IO) { LicenseInitializer(context) }
        val surusModuBellegi = MutableStateFlow<Int?>(null)
        launch { PeriodicRefresher(context) }
        launch { DurumCollector(surusModuBellegi) }
        launch { MessengerSender(context, messenger) }
        // Conflated: producers only signal that a fresh snapshot is due
        val ticker = Channel<Unit>(Channel.CONFLATED)
        val gucOlayiDurumAkisi = BydMediaControl.stateFlow.asStateFlow()
        val aracKimligiAkisi = AracKimligi.bilgi
        val lisansDurumAkisi = LisansYoneticisi.durum
        val canliAkis = GucOlayi.canli
        // Consecutive equal values are dropped so the flow emits only when canli actually changes.
        val canli = canliAkis.map { d -> d.canli }.distinctUntilChanged()
        // oncekiPaket is the last successfully sent snapshot with volatile fields cleared.
        // prevPayload is the last full JSON, which diffs are built against.
        var oncekiPaket: DialPacket? = null
        var prevPayload: JSONObject? = null
        // Each flow is typed as Flow<Any?> so that flows of different element types fit in one
        // list, which is handed to With along with the ticker.
        val formatlananCevrimZincir = listOf<Flow<Any?>>(GorunumDeposu.gorunumGoruntuAkisi, gucOlayiDurumAkisi, MapAppConstants.capsulState, aracKimligiAkisi, KadranSettings.settingsState, ThemeManager.lightFlow, GaugeAssistController.appEnabledFlow, GaugeAssistController.activeStripPartsFlow, GaugeAssistController.helperStateFlow, GaugeAssistController.appStateFlow, lisansDurumAkisi, KadranSettings2.settingsFlow, KadranSettings2.widgetFlow, StationWeatherRepository.cacheStore, ColorThemes.colorMapFlow, surusModuBellegi, DialStateStore.stateFlow, GaugeAssistController.mirrorMarginsFlow, canli, CameraSession.dialAndParkPacket)
        launch { With(formatlananCevrimZincir, ticker) }
        launch { Taksi(ticker) }
        launch { ServisKoprusuBeklemeAnteni(ratController) }
        launch { LogFlushLoop(context).run(this) }
        launch { with(CevreUpdateLoop(ratController, ticker)) { execute() } }
        launch { SceneRequestPoller(ratController).run(this) }
        launch { KadranKaynagi() }
        launch { ServiceBindingCoroutine(ticker, messenger, context) }
        var lastMinute = -1L
        var uykuDurumu = false
        var dongu = 0
        var lastSendTime = 0L
        val sinyaller = ticker.iterator()
        while (sinyaller.hasNext()) {
            sinyaller.next()
            // Throttle: at most every 50 ms, once a second while asleep
            val gecikme = (if (uykuDurumu) 1000L else 50L) - (SystemClock.elapsedRealtime() - lastSendTime)
            if (gecikme > 0) delay(gecikme)
            val an = System.currentTimeMillis()
            // This runs when the wall-clock minute index an / 60000 changes, and always on the
            // first tick because lastMinute starts at -1.
            if (an / 60000 != lastMinute) ThemeManager.updateNightMode(an)
            lastMinute = an / 60000
            val baslangized = buildState(context, surusModuBellegi.value, ratController.connectionEvent)
            // The sleep flag of this snapshot sets the throttle for the next tick.
            uykuDurumu = baslangized.sleep
            // Every 200th snapshot is sent in full
            val unphantom = dongu % 200 == 0
            // dongu starts at 0, so the first snapshot and then every 200th (200, 400, …) skip
            // both the unchanged shortcut and the diff.
            dongu++
            val kayit = baslangized.copy(cameraSubview = null, cilingirFazi = null, mutantHazir = null, sonHizTimestamp = null, diyagnostikModu = 0, time = 0L)
            // kayit is a copy of the snapshot with cameraSubview, cilingirFazi, mutantHazir,
            // sonHizTimestamp, diyagnostikModu and time reset. Changes only in those fields
            // therefore count as unchanged and send just the timestamp under "z". prevPayload is
            // left as it is in that case.
            val gonderilecek = if (!unphantom && prevPayload != null && kayit == oncekiPaket) {
                JSONObject().put("z", baslangized.time)
            } else {
                val tam = baslangized.toJson()
                // Also null on the very first pass, when no JSON exists yet.
                val onceki = if (unphantom) null else prevPayload
                // The copy made through toString keeps "t" out of tam, which becomes prevPayload.
                val paket = if (onceki == null) { JSONObject(tam.toString()).put("t", 1) }
                else {
                    // Only changed keys; removed keys are sent as null
                    val diff = JSONObject()
                    // "z" is skipped here and re-added after the loop from tam.optLong("z"), which
                    // is 0 if tam has no "z".
                    tam.keys().forEach { k ->
                        if (k == "z") return@forEach
                        val deger = tam.get(k)
                        if (!onceki.has(k)) { diff.put(k, deger); return@forEach }
                        val eski = onceki.get(k)
                        // A "v" object is diffed one level deeper into "vd": changed or new inner
                        // keys carry their value, dropped inner keys are null. "v" itself is never
                        // put in the diff, and when nothing inside changed neither key appears.
                        if (k == "v" && eski is JSONObject && deger is JSONObject) {
                            val vd = JSONObject()
                            val yeni = deger as JSONObject
                            val es = eski as JSONObject
                            yeni.keys().forEach { vk -> if (!es.has(vk) || !degerlerEsit(es.get(vk), yeni.get(vk))) vd.put(vk, yeni.get(vk)) }
                            es.keys().forEach { vk -> if (!yeni.has(vk)) vd.put(vk, JSONObject.NULL) }
                            if (vd.length() > 0) diff.put("vd", vd)
                        } else if (!degerlerEsit(eski, deger)) { diff.put(k, deger) }
                    }
                    onceki.keys().forEach { k -> if (k != "z" && !tam.has(k)) diff.put(k, JSONObject.NULL) }
                    diff.put("z", tam.optLong("z"))
                }
                // Stored for both full and diff payloads, so the next diff is always relative to
                // the latest full state, not to what the client last received.
                prevPayload = tam
                paket
            }
            // Runs on every tick, before the send and even when the send then fails.
            WidgetUpdater.publishState(context, baslangized)
            val gonderim = runCatching {
                // Sent as what = 2, with the JSON text under the bundle key "j".
                val mesaj = Message.obtain(null, 2)
                mesaj.data = Bundle().apply { putString("j", gonderilecek.toString()) }
                messenger.send(mesaj)
            }
            // A failed send ends run without recording oncekiPaket or lastSendTime.
            if (gonderim.isFailure) return
            oncekiPaket = kayit
            // Measured after the send, so the throttle counts from the end of this send.
            lastSendTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        /**
         * Pushes the dial state to [client] for [service] until the calling coroutine is
         * cancelled (KadranKopruServisi starts one per connected client).
         */
        suspend fun push(context: Context, service: KadranKopruServisi, client: Messenger) {
            // coroutineScope gives the launched helpers a parent, and with(...) lets the extension
            // run be called on that scope.
            coroutineScope { with(TelemetryPusher(context, service, client)) { this@coroutineScope.run() } }
        }
    }
}
