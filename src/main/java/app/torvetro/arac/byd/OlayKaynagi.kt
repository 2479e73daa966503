/*
 * Receives vehicle device events per group, counts and timestamps them, and queues that group's
 * metric ids so the next reader of acilMetrikler reads them first. yonet creates one
 * BydFeatureRegistrar per group, reuses it on later calls, and stores the registration result
 * string that kayitliMi checks. Each callback goes through geldi, which also reports to
 * RecognitionUploader through a rate limit and notifies SinyalOlayi. Events only arrive after
 * yonet has registered the listeners. The map of Durum objects and the urgent id set are shared
 * between callback threads and callers.
 */
package app.torvetro.arac.byd

import android.content.Context
import app.telemetry.RateLimiter2
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.BydFeatureRegistrar
import app.torvetro.arac.gosterge.DataEventCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel

object OlayKaynagi {

    /**
     * kod is the key into durumlar and the name geldi receives. aygit and idAdlari are passed to
     * BydFeatureRegistrar. metrikler are the ids queued whenever any event of the group arrives.
     */
    class Grup(val kod: String, val aygit: String, val idAdlari: Array<String>,
                    val metrikler: List<String>)

    /**
     * Per-group mutable state. The fields are volatile so a write made on a callback thread is
     * seen by readers on other threads.
     */
    class Durum(val grup: Grup) {
        @Volatile var dinleyici: BydFeatureRegistrar? = null
        @Volatile var sayac: Int = 0
        @Volatile var sonOlayMs: Long = 0L
        /**
         * Starts as "yok", so kayitliMi stays false for the group until a registration result
         * beginning with "kayitli" is stored.
         */
        @Volatile var sonKayit: String = "yok"
    }

    /**
     * Metric lists can be generated. For example, "kapi" expands to getDoorState(1) through
     * getDoorState(6) plus getPowerLevel, giving seven metric strings.
     */
    val GRUPLAR: List<Grup> = listOf(
        Grup("kapi", "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice",
            arrayOf("BODYWORK_LEFT_HAND_FRONT_DOOR", "BODYWORK_RIGHT_HAND_FRONT_DOOR", "BODYWORK_LEFT_HAND_REAR_DOOR",
                "BODYWORK_RIGHT_HAND_REAR_DOOR", "BODYWORK_HOOD", "BODYWORK_LUGGAGE_DOOR", "BODYWORK_POWER_LEVEL"),
            (1..6).map { "bodywork.getDoorState($it)" } + "bodywork.getPowerLevel"),
        Grup("kilit", "android.hardware.bydauto.ota.BYDAutoOtaDevice",
            arrayOf("OTA_LF_DOOR_LOCK"), listOf("ota.getLFDoorLockState")),
        Grup("vites", "android.hardware.bydauto.gearbox.BYDAutoGearboxDevice",
            arrayOf("GEARBOX_AUTO_MODE_TYPE"), listOf("gearbox.getGearboxAutoModeType")),
        Grup("kemer", "android.hardware.bydauto.instrument.BYDAutoInstrumentDevice",
            arrayOf("INSTRUMENT_DD_MAIN_SAFETYBELT_STATE"), listOf("instrument.getSafetyBeltStatus(1)")),
        Grup("lastik", "android.hardware.bydauto.tyre.BYDAutoTyreDevice",
            arrayOf("TYRE_PRESSURE_STATE_LEFT_FRONT", "TYRE_PRESSURE_STATE_RIGHT_FRONT",
                "TYRE_PRESSURE_STATE_LEFT_REAR", "TYRE_PRESSURE_STATE_RIGHT_REAR",
                "TYRE_AIR_LEAK_STATE_LEFT_FRONT", "TYRE_AIR_LEAK_STATE_RIGHT_FRONT",
                "TYRE_AIR_LEAK_STATE_LEFT_REAR", "TYRE_AIR_LEAK_STATE_RIGHT_REAR"),
            (1..4).map { "tyre.getTyrePressureValue($it)" }),
        Grup("isik", "android.hardware.bydauto.light.BYDAutoLightDevice",
            arrayOf("LIGHT_CMD_STOP_LIGHT_STATE", "LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE",
                "LIGHT_LEFT_TURN_SIGNAL_LIGHT", "LIGHT_RIGHT_TURN_SIGNAL_LIGHT", "LIGHT_TURN_SIGNAL_LIGHT",
                "LIGHT_EMERGENCY_WARNING_LIGHT_STATE", "LIGHT_CMD_DOUBLE_FLASH_STATE"),
            listOf("light.getStopLightState", "light.getTurnLightState", "light.getDoubleFlashLightState",
                "light.getLightStatus(4)", "light.getLightStatus(5)")),
        Grup("pm", "android.hardware.bydauto.pm2p5.BYDAutoPM2p5Device",
            arrayOf("PM2P5_VALUE_CHANGED", "PM2P5_VALUE_IN", "PM2P5_VALUE_OUT",
                "PM2P5_LEVEL_CHANGED", "PM2P5_STATE_CHANGED"),
            listOf("pm2p5.getPM2p5Value")),
        Grup("egim", "android.hardware.bydauto.sensor.BYDAutoSensorDevice",
            arrayOf("SENSOR_AUTO_SLOPE"), listOf("sensor.getSlope")),
        Grup("sarj", "android.hardware.bydauto.charging.BYDAutoChargingDevice",
            arrayOf("CHARGING_GUN_CONNECT_STATE", "CHARGING_STATE"),
            listOf("charging.getChargingGunState", "charging.getChargingState", "charging.getChargingPower",
                "statistic.getElecPercentageValue", "statistic.getRemainingBatteryPower"))
    )

    private val durumlar = GRUPLAR.associate { it.kod to Durum(it) }

    /**
     * A concurrent set, so callbacks can add ids while acilMetrikler drains it. Duplicates
     * collapse, so many events for one group queue each metric only once.
     */
    private val acil = ConcurrentHashMap.newKeySet<String>()

    internal fun acilEkle(kimlikler: Collection<String>) { acil.addAll(kimlikler) }

    /**
     * Copies the set, then removes exactly the copied ids. Ids added between the copy and
     * removeAll stay queued for the next call. Ids for which Metrikler.bul returns null are
     * removed but left out of the result.
     */
    fun acilMetrikler(): List<Metrik> {
        if (acil.isEmpty()) return emptyList()
        val alinan = acil.toSet()
        acil.removeAll(alinan)
        return alinan.mapNotNull { Metrikler.bul(it) }
    }

    /**
     * Conflated, so several wake-ups sent before a receive merge into one pending signal, and
     * trySend never suspends.
     */
    private val otomasyonKanali = Channel<Unit>(Channel.CONFLATED)

    /**
     * Returns when woken or after ms milliseconds. It returns at once when ms is zero or negative,
     * or when a wake-up is already pending.
     */
    suspend fun otomasyonBekle(ms: Long) {
        if (ms > 0) kotlinx.coroutines.withTimeoutOrNull(ms) { otomasyonKanali.receive() }
    }

    fun otomasyonUyandir() { otomasyonKanali.trySend(Unit) }

    private val taniKapisi = RateLimiter2()

    /**
     * Events for a group name not in durumlar are dropped before anything is counted.
     */
    fun geldi(grup: String, id: Int, deger: Int) {
        val durum = durumlar[grup] ?: return
        durum.sayac++; durum.sonOlayMs = System.currentTimeMillis()
        acil.addAll(durum.grup.metrikler)
        // Upload failures are caught here so the SinyalOlayi step below still runs. The limiter
        // key is group and id, for example "kapi/3", and the window is 900000 ms.
        runCatching {
            // Ayrıntılı kayıt aynı grup/id için en fazla 15 dakikada bir
            if (taniKapisi.tryAcquire("$grup/$id", "", durum.sonOlayMs, 15 * 60_000L)) {
                RecognitionUploader.postEvent("olay.geldi", "uygulama", "bilgi", hash = "$grup", zarfMesaj = "id=$id deger=$deger n=${durum.sayac}")
            } else {
                RecognitionUploader.sendInfoEvent("olay.geldi", "bilgi")
            }
        }
        // Only light events pass their id and value on; every other group just wakes SinyalOlayi.
        if (grup == "isik") SinyalOlayi.geldi(id, deger, "isik") else SinyalOlayi.uyandir()
    }

    /**
     * Synchronized so concurrent calls cannot create two registrars for one group. Registration is
     * repeated on every call, but an event is posted only when the result string changes, for
     * example from the initial "yok" to the first result.
     */
    @Synchronized
    fun yonet(context: Context) {
        BydOlayHatti.kur(context)
        val baglami = BydBaglami(context.applicationContext)
        durumlar.values.forEach { durum ->
            val dinleyici = durum.dinleyici ?: BydFeatureRegistrar(durum.grup.aygit, durum.grup.idAdlari,
                DataEventCallback { id, deger -> geldi(durum.grup.kod, id, deger) }).also { durum.dinleyici = it }
            val onceki = durum.sonKayit
            durum.sonKayit = dinleyici.registerFeatures(baglami)
            if (durum.sonKayit != onceki) {
                runCatching { RecognitionUploader.postEvent("olay.kayit", "uygulama", "bilgi", hash = durum.grup.kod, zarfMesaj = durum.sonKayit) }
            }
        }
    }

    /**
     * Is true only if every named group is registered. An unknown name makes the whole function
     * return false, and calling it with no arguments gives true.
     */
    fun kayitliMi(vararg gruplar: String): Boolean =
        gruplar.all { (durumlar[it] ?: return false).sonKayit.startsWith("kayitli") }

    /**
     * Unknown groups report 0.
     */
    fun olaySayisi(grup: String): Int = durumlar[grup]?.sayac ?: 0
}
