package app.climate.ui

import android.content.Context
import app.handlers.ActionSelectHandler
import app.input.localize
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.KlimaYonKurali
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ClimateController(
    val context: Context,
    private val scope: CoroutineScope,
    val state: ClimateState,
    val onMessage: (String) -> Unit,
) {
    val mutex = Mutex()
    val jobs = HashMap<String, Job>()
    val keepAlive = HashSet<String>()
    private var callback: () -> Unit = {}

    companion object {
        /**
         * Writes are made visible to every thread at once, without a lock.
         */
        @Volatile
        @JvmField
        var unsetValue: Int? = Int.MIN_VALUE

        /** The last control mode logged by AcStateCollector (unsetValue, until the first read). */
        var lastControlMode: Int?
            get() = unsetValue
            set(value) { unsetValue = value }
    }
    fun toggleRearBuzzer() {
        // The job key "arkaBuz" matches the one refreshState checks, so a readback cannot undo the
        // toggle while the send is pending.
        if (sendCommand("arkaBuz")) return
        val yeni = !(state.seatHeatLevel.value ?: false)
        val requestValue = if (yeni) 1 else 0
        state.seatHeatLevel.value = yeni
        applyStateChange("arkaBuz", "arkaBuz", requestValue, 0L) { state.seatHeatLevel.value = yeni }
    }
    fun toggleSteeringHeat() {
        // Only the platform block stops this toggle; a power warning does not.
        if (Dilink5Komutlari.platformEngeli("direksiyonIsitma") != null) { sendCommand("direksiyonIsitma"); return }
        val yeni = !((state.recirculation.value as? Boolean) ?: false)
        val requestValue = if (yeni) 1 else 0
        state.recirculation.value = yeni
        // The job key "direksiyon" differs from the command name and is the key refreshState
        // checks.
        applyStateChange("direksiyon", "direksiyonIsitma", requestValue, 0L) { state.recirculation.value = yeni }
    }
    /** Per-command gate: true (and a message in the panel) when the command has no mapping on
     *  this head unit, or when the state reports a warning. A command blocked by the platform is
     *  also recorded as a telemetry event. The caller must return before any optimistic update. */
    fun sendCommand(command: String): Boolean {
        // A platform block wins over a power warning. It is the only case that emits telemetry,
        // throttled to once per 600000 ms (ten minutes) per event.
        val engel = Dilink5Komutlari.platformEngeli(command)
        if (engel != null) {
            runCatching {
                RecognitionUploader.postEvent("komut.$command", "komut", "bilgi", hataKodu = "platformYok", zarfMesaj = "kaynak=altCubuk", pin = 600000L)
            }
        }
        // Either reason lands in the zone field and goes to onMessage, so the caller gets true.
        return (engel ?: state.powerWarning())?.also {
            state.zone.value = it
            onMessage(it)
        } != null
    }
    fun setFanSpeed(value: Int) {
        // Fan levels are 1..7.
        if (sendCommand("klimaFan")) return
        val v = value.coerceIn(1, 7)
        state.seatHeat.value = v
        applyStateChange("fan", "klimaFan", v, 350L) { state.seatHeat.value = v }
    }
    
    fun stepFanSpeed(artir: Boolean) {
        val acik = state.acEnabled()
        val seviye = state.fanSpeed()
        // When readiness is unknown (null), the step still goes to setFanSpeed. With no level
        // known it becomes 1 either way: 0+1, or 0-1 clamped up to 1.
        when {
            // Stepping down from the lowest level switches the climate off.
            acik == true && !artir && (seviye ?: 1) <= 1 -> toggleClimate()
            // Stepping up while off switches it on.
            acik == false && artir -> toggleClimate()
            // When off, stepping down does nothing.
            acik == false -> {}
            else -> setFanSpeed(((seviye ?: 0) + if (artir) 1 else -1).coerceIn(1, 7))
        }
    }
    /** Commits a climate setting optimistically, then applies it after [bekle] ms. A pending send for
     *  the same key is cancelled unless that key is in [keepAlive]. */
    fun applyStateChange(
        alan: String,
        command: String,
        requestValue: Int?,
        bekle: Long = 0L,
        commit: () -> Unit,
    ) {
        // The state changes before any send, so the panel updates even if the send is cancelled or
        // fails.
        commit()
        val onceki = jobs[alan]
        // Keys in keepAlive let an earlier send finish, but the map still points at the newest
        // job.
        if (onceki != null && alan !in keepAlive) {
            onceki.cancel()
        }
        val yeniJob = scope.launch { CommandSubmitCoroutine(bekle, this@ClimateController, alan, command, requestValue)(this) }
        jobs[alan] = yeniJob
        // The two-argument remove drops the entry only if it is still this job, so an older job
        // finishing does not erase a newer pending one.
        yeniJob.invokeOnCompletion { jobs.remove(alan, yeniJob) }
    }
    /**
     * Toggles the climate power. The command carries no value; before switching on, a warning
     * from the state is shown instead of sending.
     */
    fun toggleClimate() {
        val yeni = !(state.acEnabled() ?: false)
        val command = if (yeni) "klimaAc" else "klimaKapat"
        // A command with no mapping on this head unit only shows the message.
        if (Dilink5Komutlari.platformEngeli(command) != null) { sendCommand(command); return }
        (if (yeni) state.powerWarning() else null)?.let {
            state.zone.value = it
            onMessage(it)
            return
        }
        applyStateChange("guc", command, null) { state.ready.value = yeni }
    }
    
    fun setAirBlow(yeni: Boolean) {
        if (sendCommand("hava")) return
        applyStateChange("hava", "hava", if (yeni) 1 else 0) { state.enabled.value = yeni }
    }
    fun toggleVentilation() {
        if (sendCommand("klimaHavalandirma")) return
        val current = state.compressorMode.value as? Boolean
        if (current != null) {
            val yeni = !current
            applyStateChange("havalandirma", "klimaHavalandirma", if (yeni) 1 else 0) { state.compressorMode.value = yeni }
        } else onMessage(localize("ak.klimaDesteklenmiyor"))
    }
    fun setLevelCommand(level: Int, cacheKey: String) {
        // Keys with no seat mapping are ignored without a message.
        val key = LayoutUtils.seatKeyFor(cacheKey) ?: return
        // A command with no mapping on this head unit only shows the message.
        if (Dilink5Komutlari.platformEngeli(key) != null) { sendCommand(key); return }
        // Seat heating and ventilation levels are 0..2.
        val clamped = level.coerceIn(0, 2)
        applyStateChange(cacheKey, key, clamped, 400L) {
            when (cacheKey) {
                "koltukSurucu" -> state.driverSeatSetting.value = clamped
                "koltukYolcu" -> state.passengerSeatSetting.value = clamped
                "havaSurucu" -> state.driverVentSetting.value = clamped
                else -> state.passengerVentSetting.value = clamped
            }
        }
    }
    
    fun toggleCompressor() {
        if (sendCommand("klimaKompresor")) return
        val current = state.compressorLit()
        if (current != null) {
            val yeni = !current
            applyStateChange("kompresor", "klimaKompresor", if (yeni) 1 else 0) {
                // Power is written as 1.0 or 0.0 here, while refreshState uses the raw compressor
                // reading.
                state.power.value = if (yeni) 1.0 else 0.0
                state.level.value = if (yeni) 1 else 0
            }
        } else onMessage(localize("ak.klimaDesteklenmiyor"))
    }
    
    suspend fun refreshState(isInitial: Boolean) {
        val s = withContext(Dispatchers.IO) { readClimateSnapshot(isInitial) }
        // A pending change from the bar wins over the readback for its key.
        val pending = jobs.keys
        if ("s1" !in pending) state.driverSeatHeat.value = s.driverTemperature
        if ("s2" !in pending) state.climateMode.value = s.passengerTemperature
        if ("guc" !in pending) state.ready.value = s.openFlag
        if ("onBuz" !in pending) state.fanMode.value = s.frontDefrost
        if ("arkaBuz" !in pending) state.seatHeatLevel.value = s.rearDefrost
        if ("hava" !in pending) state.enabled.value = s.innerAir
        if ("fan" !in pending) state.seatHeat.value = s.fanSpeed
        // The remaining comfort readings apply only when the snapshot carries them.
        if (s.comfortMode) {
            if ("koltukSurucu" !in pending) state.driverSeatSetting.value = s.driverHeating
            if ("koltukYolcu" !in pending) state.passengerSeatSetting.value = s.passengerHeating
            if ("havaSurucu" !in pending) state.driverVentSetting.value = s.driverAirFlow
            if ("havaYolcu" !in pending) state.passengerVentSetting.value = s.passengerAirFlow
            if ("direksiyon" !in pending) state.recirculation.value = s.steeringHeating
            if ("yon" !in pending) state.airFlow.value = s.direction
            // Keeps the last mode count when KlimaYonKurali reports none.
            KlimaYonKurali.modSayisi(context, s.directionCount, s.direction)?.let { state.defrost.value = it }
        }
        // Raw mode 0 means sync is on.
        s.mode?.let { if ("sync" !in pending) state.sync.value = it == 0 }
        // Heat pump state below has no pending check and is always overwritten.
        if (!(jobs.containsKey("havalandirma"))) {
            state.compressorMode.value = s.ventilation
        }
        state.active.value = s.heatPump
        if ("kompresor" !in pending) {
            state.power.value = s.rawCompressor
            state.level.value = s.workMode
        }
        // Power level is accepted only as a whole number from 0 to 4.
        val fanLevel = ReadingCache.snapshot.value?.readNamedValue("bodywork.getPowerLevel")
            ?.takeIf { it % 1.0 == 0.0 && it in 0.0..4.0 }?.toInt()
        state.fanLevel.value = fanLevel
    }
    
    fun toggleOnBuzzer() {
        if (sendCommand("onBuz")) return
        val yeni = !(state.fanMode.value == true)
        val requestValue = if (yeni) 1 else 0
        state.fanMode.value = yeni
        applyStateChange("onBuz", "onBuz", requestValue) { state.fanMode.value = yeni }
    }
    
    fun toggleSync() {
        if (sendCommand("klimaSync")) return
        val yeni = !(state.sync.value == true)
        val requestValue = if (yeni) 1 else 0
        state.sync.value = yeni
        applyStateChange("sync", "klimaSync", requestValue) { state.sync.value = yeni }
    }
    /** Blows from the next outlet mode of the car's cycle (KlimaYonKurali.sonraki). */
    fun cycleDirection() = setDirection(KlimaYonKurali.sonraki(state.airFlow.value, state.defrost.value))

    /** A touched outlet is switched on or off within the current mode (KlimaYonKurali.gecis). */
    fun selectOutlet(cikis: KlimaYonKurali.Cikis) =
        setDirection(KlimaYonKurali.gecis(state.airFlow.value, cikis, state.defrost.value))

    /** A drag step moves the outlet mode by [step] within 1..the car's highest mode. */
    fun stepDirection(step: Int) {
        val mevcut = state.airFlow.value ?: return setDirection(1)
        setDirection((mevcut + step).coerceIn(1, KlimaYonKurali.enCok(state.defrost.value)))
    }

    private fun setDirection(mod: Int) {
        if (sendCommand("klimaYon")) return
        applyStateChange("yon", "klimaYon", mod, 350L) { state.airFlow.value = mod }
    }

    /** A tap on a seat item steps its level 0, 1, 2 and back to 0. */
    fun cycleSeat(item: String) = setLevelCommand(((state.seatValue(item) ?: 0) + 1) % 3, item)

    fun setCallback(callback: ActionSelectHandler) { this.callback = callback }
    fun setTemperature(zone: Int, value: Int) { 
        // The command value is in tenths of a degree.
        if (sendCommand(if (zone == 1) "klimaSicaklik" else "klimaYolcuSicaklik")) return
        // For example, 35 is clamped to 33 and sent as 330. Any zone other than 1 is treated as
        // the passenger side, under job key "s2".
        val clamped = value.coerceIn(17, 33)
        applyStateChange("s$zone", if (zone == 1) "klimaSicaklik" else "klimaYolcuSicaklik", clamped * 10, 450L) {
            if (zone == 1) state.driverSeatHeat.value = clamped.toDouble()
            else state.climateMode.value = clamped.toDouble()
        }
    }
    fun stepTemperature(zone: Int, artir: Boolean) {
        // Without a readable current temperature there is nothing to step from.
        val val_ = if (zone == 1) state.driverSeatHeat.value else state.climateMode.value
        if (val_ == null) { onMessage(localize("ae.cb.okunamadi")); return }
        // The reading is rounded first, so 21.6 stepped up gives 23.
        setTemperature(zone, val_.roundToInt() + if (artir) 1 else -1)
    }
}
