/*
 * Decides when key-proximity lock and unlock rules may fire, and tracks the one run in progress.
 * evaluate keeps the enabled rules that map to a single GateAction and rebuilds the
 * GateStateTracker whenever that set changes. It feeds the tracker a fresh SessionState snapshot
 * and a vehicle reading, then returns a Calisma for the first eligible rule. The caller must then
 * win tryArm to make that run active and call finish to settle the gate. stop and enterShadowMode
 * drop the run without settling it.
 */
package app.automation

import android.content.Context
import android.os.SystemClock
import app.rssi.observer.SessionState
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlayKaynagi
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlin.math.floor

/**
 * Anahtar yakınlığına bağlı kilit otomasyonlarının oturumunu yönetir: platform kontrolü,
 * uygun akışların seçimi, karar kapısı ve tetiklenecek akışın bulunması buradadır.
 */
internal object ActiveSession {

    /**
     * A rule counts as key-related when any trigger state, condition key or step key is one of
     * these names.
     */
    val keyStateNames = setOf("anahtarYakin", "anahtarIceride", "anahtarKullanilmadi")
    private const val eventThrottleMs = 60_000L

    private var gate = GateStateTracker()
    private var lastList: List<AutomationRule> = emptyList()
    /**
     * Maps a rule code to the elapsedRealtime of its last arming, which evaluate compares against
     * repeatSeconds.
     */
    private val lastFired = LinkedHashMap<String, Long>()
    private var lastCommand = ""
    /**
     * The kimlik of the last relock decision already counted, so a decision returned by several
     * evaluate calls is counted once.
     */
    private var lastTime = -1L
    /**
     * Holds a timestamp and a count of distinct relock decisions; it is null after a rule-set
     * change, after stop, and on the early exits of evaluate.
     */
    @Volatile private var state: Reading? = null
    /**
     * At most one run is active, and tryArm refuses while this is set.
     */
    var activeMatch: Calisma? = null

    val getState: Reading? get() = state

    val isSupportedPlatform: Boolean
        get() = YetenekDeposu.guncel.platform == Platform.DILINK3 &&
            GaugeAssistController.helperStateFlow.value.connected

    // Tetikleyiciler "tür:durum[:değer]" biçimindedir; durum ikinci parçadır.
    fun isKeyEvent(rule: AutomationRule): Boolean =
        rule.triggers.any { it.split(':').getOrNull(1) in keyStateNames } ||
            rule.collectConditionKeys().any { it in keyStateNames } ||
            rule.collectStepKeys().any { it in keyStateNames }

    fun isLockCommand(rule: AutomationRule): Boolean =
        isKeyEvent(rule) && rule.steps.any { it.type == "arac" && it.value in setOf("kilidiAc", "kilitle") }

    /**
     * A true result means a lock-command rule and a rule with proximity commands are both enabled
     * outside shadow mode, which evaluate treats as a conflict; a single rule can satisfy both
     * halves.
     */
    fun hasReadyLockEvent(liste: Collection<AutomationRule>): Boolean =
        liste.any { it.enabled && !it.shadowMode && isLockCommand(it) } &&
            liste.any { it.enabled && !it.shadowMode &&
                ProximityRules.hasCommands(it) }

    @Synchronized
    fun tryArm(match: Calisma): Boolean {
        if (activeMatch != null) return false
        val istek = match.istek
        // Arming succeeds only for the request the gate is waiting on, and only once, because
        // decided blocks a second arm.
        if (gate.decided || gate.pendingRule != istek) return false
        gate.decided = true
        gate.lastRule = istek
        activeMatch = match
        lastFired[match.akis.code] = SystemClock.elapsedRealtime()
        return true
    }

    @Synchronized
    fun finish(c: Context, match: Calisma) {
        // Ignoring any match that is not the active one stops a stale or repeated finish from
        // settling the gate.
        if (activeMatch != match) return
        gate.settle(match.istek, SystemClock.elapsedRealtime(), readVehicle(c))
        activeMatch = null
    }

    @Synchronized
    fun stop() {
        gate.reset("durduruldu"); activeMatch = null; lastList = emptyList(); state = null
        SessionState.startSession(false, true)
    }

    @Synchronized
    fun enterShadowMode() {
        // The gate is only marked, not settled as finish would do.
        gate.markReason("golge")
        activeMatch = null
    }

    @Synchronized
    fun evaluate(c: Context, list: List<AutomationRule>, canRun: (AutomationRule) -> Boolean): Calisma? {
        val watchedKey = list.any { it.enabled && isKeyEvent(it) }
        val certifiedSource = watchedKey &&
            YetenekDeposu.guncel.platform == Platform.DILINK3
        SessionState.startSession(
            certifiedSource,
            list.any { it.enabled && isInsideKeyEvent(it) },
        )
        val liste = list.filter { it.enabled && toLockAction(it) != null }
        // A changed lock rule set discards the gate, cooldowns, counter and active run, so no
        // decision carries over between rule sets.
        if (liste != lastList) { gate = GateStateTracker(); lastList = liste; activeMatch = null; lastFired.clear(); state = null; lastTime = -1L }
        // The conflict check looks at the full list, including rules that have no lock action.
        if (!isSupportedPlatform || liste.isEmpty() || hasReadyLockEvent(list)) {
            gate.reset("kaynakVeyaAkisCakismasi")
            activeMatch = null
            state = null
            if (hasReadyLockEvent(list)) {
                RecognitionUploader.postEvent("otomasyon.anahtar", "komut", "", hash = "ikiAnahtarAkisi", pin = eventThrottleMs)
            }
            return null
        }
        gate.vehiclePresent = liste.any { toLockAction(it) == GateAction.GERI_KILITLE }
        val snapshot = SessionState.getFreshSnapshot() ?: run { gate.reset("kaynakYok"); state = null; return null }
        val decision = gate.evaluate(SystemClock.elapsedRealtime(), snapshot, readVehicle(c))
        // For example, with a count of 2.0, a GERI_KILITLE decision with kimlik 7 and lastTime 5,
        // the count becomes 3.0; a later call with kimlik 7 leaves it at 3.0.
        val count = (state?.value ?: 0.0).let { if (decision != null && decision.tur == GateAction.GERI_KILITLE && decision.kimlik != lastTime) { lastTime = decision.kimlik; it + 1 } else it }
        state = Reading(System.currentTimeMillis(), count)
        if (gate.state != lastCommand) {
            lastCommand = gate.state
            recordCommand(lastCommand)
        }
        if (decision == null) return null
        // The first rule in list order wins. A rule with repeatSeconds 30 that was armed at
        // 100_000 ms is skipped at 125_000 ms, because 25_000 is less than 30_000.
        val v = liste.firstOrNull { toLockAction(it) == decision.tur && canRun(it) &&
            SystemClock.elapsedRealtime() - (lastFired[it.code] ?: -1_000_000L) >= it.repeatSeconds * 1_000L }
            ?: return null
        // This is only a candidate until tryArm accepts it.
        return Calisma(v, decision)
    }

    fun readVehicle(c: Context): VehicleState {
        // The door event count is read before and after the reads, so the door result can be
        // discarded if a door event arrived in between.
        val oz = OlayKaynagi.olaySayisi("kapi"); val baslangic = SystemClock.elapsedRealtime(); val reader = AracOkuyucu(c)
        // Only whole numbers convert: 1.0 becomes 1, and 1.5 becomes null.
        fun int(key: String) = readDouble(reader, key)?.let { if (it == floor(it)) it.toInt() else null }
        val doors = listOf(1, 2, 3, 4, 6).map { int("bodywork.getDoorState($it)") }
        val power = int("bodywork.getPowerLevel")
        val speed = readDouble(reader, "speed.getCurrentSpeed")
        // kapiOk is null unless every door reads exactly 0 or 1; it is true only when all of them
        // read 0.
        val gear = int("gearbox.getGearboxAutoModeType"); val kilit = int("ota.getLFDoorLockState"); val kapiOk = if (doors.all { it in listOf(0, 1) }) doors.all { it == 0 } else null
        val son = OlayKaynagi.olaySayisi("kapi")
        // If the reads take longer than 2_000 ms, every value except the event count is returned
        // as null.
        return if (SystemClock.elapsedRealtime() - baslangic in 0..2_000)
            VehicleState(power, speed, gear, kilit, kapiOk.takeIf { oz == son }, son)
        else VehicleState(null, null, null, null, null, son)
    }

    /**
     * Returns null for an unknown metric, for any status other than CALISIYOR or HAM, and for NaN
     * or infinite values.
     */
    fun readDouble(reader: AracOkuyucu, key: String) =
        Metrikler.bul(key)?.let(reader::oku)?.takeIf { it.durum in setOf(OlcumDurumu.CALISIYOR, OlcumDurumu.HAM) }?.deger?.takeIf(Double::isFinite)

    fun toLockAction(rule: AutomationRule) = rule.steps
        .filter { it.type == "arac" && it.value in setOf("kilidiAc", "kilitle") }
        .let { steps ->
            val t = rule.triggers
            when {
                // Other steps are allowed, but exactly one trigger and exactly one lock step are
                // required; a rule with two lock steps maps to nothing.
                t.size != 1 || steps.size != 1 -> null
                t == setOf("gecis:anahtarYakin:1") && steps[0].value == "kilidiAc" -> GateAction.AC
                t == setOf("gecis:anahtarIceride:0") && steps[0].value == "kilitle" -> GateAction.KILITLE
                t == setOf("degisti:anahtarKullanilmadi") && steps[0].value == "kilitle" ->
                    GateAction.GERI_KILITLE
                else -> null
            }
        }

    fun isInsideKeyEvent(rule: AutomationRule) = toLockAction(rule) != null ||
        rule.triggers.any { it.split(':').getOrNull(1) == "anahtarIceride" }

    private fun recordCommand(command: String) {
        RecognitionUploader.postEvent("otomasyon.anahtar", "komut", "", hash = command)
    }
}
