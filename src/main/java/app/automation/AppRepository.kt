package app.automation

import android.content.Context
import android.content.SharedPreferences
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.BluetoothKurali
import app.torvetro.arac.byd.KabinSicakligi
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.byd.YolcuCan
import app.torvetro.arac.byd.MobilVeriKurali
import app.torvetro.arac.byd.WifiKurali
import app.torvetro.arac.byd.YayaSesiKurali
import app.trip.ReadingCache
import app.input.localize
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Store and runner of the automations: keeps the rules, their run statuses and the run history in
 * the "otomasyon" preferences, evaluates the triggers once a second and starts the runs.
 */
object AppRepository {

    private const val PREFS = "otomasyon"
    private const val KEY_RULES = "otomasyonlar"
    private const val KEY_HISTORY = "gecmis"
    private const val KEY_RUN = "calisma."

    /** A started run: [tag] is its run code. */
    class ActiveRun(val tag: String, val job: Job)

    @JvmField
    val lock = Any()

    @Volatile
    var reader: AracOkuyucu? = null

    val automations = MutableStateFlow<List<AutomationRule>>(emptyList())
    val history = MutableStateFlow<List<JSONObject>>(emptyList())
    private val statuses = MutableStateFlow<Map<String, ProcessStatus>>(emptyMap())
    val activeRuns = ConcurrentHashMap<String, ActiveRun>()

    /** Codes of rules whose trigger fired and that wait for their data before starting. */
    val launchAyri: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Run sources for which unlocking re-checks the rule's conditions first. */
    val sensitiveKeys: Set<String> = setOf("tetik")

    /** Commands carried out through the system settings, which the vehicle cannot confirm. */
    val screenKeys: Set<String> = WifiKurali.TURLER + MobilVeriKurali.TURLER + BluetoothKurali.TURLER + YayaSesiKurali.TURLER

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val evaluator = KuralDegerlendirici()
    private val savedMinutes = ConcurrentHashMap<String, Long>()
    @Volatile private var appContext: Context? = null
    @Volatile private var loop: Job? = null

    /** Loads the catalog, the rules and the history once and starts the trigger loop. */
    @Synchronized
    fun initialize(context: Context) {
        if (loop != null) return
        val app = context.applicationContext
        appContext = app
        SignalCatalog.loadCatalogs(app)
        val prefs = prefs(app)
        automations.value = runCatching { AutomationParser.parse(prefs.getString(KEY_RULES, "[]") ?: "[]") }
            .getOrDefault(emptyList())
        history.value = runCatching {
            val dizi = JSONArray(prefs.getString(KEY_HISTORY, "[]"))
            (0 until dizi.length()).map { dizi.getJSONObject(it) }
        }.getOrDefault(emptyList())
        NotificationCache.loadFromPreferences(app)
        loop = scope.launch { runLoop(app) }
    }

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Adds the rule, or replaces the one with the same code; an invalid rule is not saved. */
    fun save(context: Context, rule: AutomationRule): Boolean {
        if (!rule.isValid()) return false
        synchronized(this) {
            val old = automations.value
            val index = old.indexOfFirst { it.code == rule.code }
            val next = if (index < 0) old + rule else old.toMutableList().also { it[index] = rule }
            if (!prefs(context).edit().putString(KEY_RULES, encodeRules(next)).commit()) return false
            automations.value = next
        }
        evaluator.forgetRule(rule.code)
        return true
    }

    /** Hands the app context to the repository (ContextSetupCoroutine): loads the rules and starts the loop once. */
    fun applyContext(context: Context) = initialize(context)

    /** [deleteRule] with the caller's context, so the removal is saved even before [initialize]. */
    fun remove(context: Context, code: String) {
        if (appContext == null) appContext = context.applicationContext
        deleteRule(code)
    }

    /** Removes the rule, cancelling its run. */
    fun deleteRule(code: String) {
        activeRuns[code]?.job?.cancel()
        synchronized(this) {
            val next = automations.value.filter { it.code != code }
            appContext?.let { prefs(it).edit().putString(KEY_RULES, encodeRules(next)).commit() }
            automations.value = next
            statuses.value = statuses.value - code
        }
        evaluator.forgetRule(code)
    }

    /** The rules as the JSON array text that [AutomationParser.parse] reads. */
    fun encodeRules(rules: List<AutomationRule>): String = AutomationParser.encode(rules).toString()

    fun runStatus(code: String): ProcessStatus = statuses.value[code] ?: ProcessStatus(code)

    fun updateStatus(code: String, update: (ProcessStatus?) -> ProcessStatus) {
        synchronized(statuses) { statuses.value = statuses.value + (code to update(statuses.value[code])) }
    }

    /** Stores the progress of a run so it can be told after a restart; null removes it. */
    fun saveActiveRun(prefs: SharedPreferences, runCode: String, json: JSONObject?): Boolean {
        val editor = prefs.edit()
        if (json == null) editor.remove(KEY_RUN + runCode) else editor.putString(KEY_RUN + runCode, json.toString())
        return editor.commit()
    }

    /** The signal values that the rule reads, with the extra values on top. */
    fun buildSample(rule: AutomationRule, now: Long, extra: Map<String, Value>): AutomationSample {
        val keys = LinkedHashSet<String>()
        rule.triggers.forEach { trigger -> SignalCatalog.parseTrigger(trigger)?.let { keys += it.signal.code } }
        keys += rule.collectConditionKeys()
        keys += rule.collectStepKeys()
        // The {{...}} values of an HTTP step (address, headers, body) are read too.
        rule.steps.filter { it.type == "http" }
            .forEach { step -> RequestParser.templatePattern.findAll(step.value).forEach { keys += it.groupValues[1] } }
        keys += listOf("pil", "vites", "kilit")
        val values = readValues(keys, now) + powerLevel(now)
        return AutomationSample(values + extra, LocationCache.AKIM.value, values)
    }

    /** The switch-on trigger ("acilis") reads the car's power level under "guc": 0 off, 1..4 on. */
    private fun powerLevel(now: Long): Map<String, Value> {
        val snapshot = ReadingCache.snapshotView.value ?: return emptyMap()
        val level = snapshot.readValue("bodywork.getPowerLevel") ?: return emptyMap()
        return mapOf("guc" to Value(level, snapshot.measureTimes["bodywork.getPowerLevel"] ?: now, 30_000L))
    }

    /** The values every enabled rule reads, plus the lock state. */
    fun currentSample(): AutomationSample {
        val now = System.currentTimeMillis()
        val keys = LinkedHashSet<String>().apply { add("kilit") }
        for (rule in automations.value) {
            if (!rule.enabled) continue
            keys += rule.collectConditionKeys()
            keys += rule.collectStepKeys()
        }
        val values = readValues(keys, now)
        return AutomationSample(values, LocationCache.AKIM.value, values)
    }

    private fun readValues(keys: Collection<String>, now: Long): Map<String, Value> {
        val snapshot = ReadingCache.snapshotView.value
        val out = LinkedHashMap<String, Value>()
        for (key in keys) {
            val reading = runCatching { SignalReader.readSignal(snapshot, now, key) }.getOrNull() ?: continue
            val fresh = (SignalCatalog.findSignal(key)?.fresh ?: 30) * 1000L
            out[key] = Value(reading.value, reading.timeMs, fresh)
        }
        return out
    }

    /** Why unlocking would be wrong now: the rule's failing condition, or null when it holds. */
    fun checkLock(context: Context, rule: AutomationRule): String? {
        appContext = appContext ?: context.applicationContext
        val now = System.currentTimeMillis()
        return buildSample(rule, now, emptyMap()).explainFailure(rule, now)
    }

    fun formatValue(value: Double?): String = value?.let { evaluator.formatNumber(it) } ?: "-"

    /** True when the rule reads the outside temperature and the vehicle had none, so the weather stood in. */
    fun usedClimate(rule: AutomationRule, startMs: Long): Boolean {
        val keys = rule.collectConditionKeys() + rule.collectStepKeys() +
            rule.triggers.mapNotNull { SignalCatalog.parseTrigger(it)?.signal?.code }
        if ("sicaklik" !in keys) return false
        val snapshot = ReadingCache.snapshotView.value
        return SignalReader.readValue(startMs, 30_000L, "instrument.getOutCarTemperature", snapshot) == null &&
            SignalReader.readValue(startMs, 30_000L, "ac.getTemprature(4)", snapshot) == null
    }

    /** Queues the phone notifications of a run for the cloud, at most 30 kept. */
    fun sendQueue(context: Context, code: String, items: List<String>) {
        val scopeHash = NotificationCache.computeScopeHash() ?: return
        val now = System.currentTimeMillis()
        synchronized(NotificationCache) {
            for (text in items) {
                NotificationCache.notifications +=
                    JSONObject().put("kod", code).put("metin", text).put("zamanMs", now).put("kapsam", scopeHash)
            }
            while (NotificationCache.notifications.size > 30) NotificationCache.notifications.removeAt(0)
            NotificationCache.dirty = true
            prefs(context).edit().putString("telefonBildirimleri", JSONArray(NotificationCache.notifications).toString()).apply()
        }
    }

    /** True when the rule drives a lock-climate command while that feature is not available here. */
    fun isBlockedByClimateLock(rule: AutomationRule): Boolean = rule.hasVehicleLockAction() && !KilitKlimaKapisi.yerelMi()

    /** True while location tracking runs: the tracker sets its refresh hook only then. */
    fun isLocationActive(): Boolean = LocationCache.sonTetik != null

    /** The latest automation location fix, stale or not; null before the first one (LocationEventAction). */
    val lastFix: OtomasyonKonumu? get() = LocationCache.AKIM.value

    /** The latest automation location fix, or null when there is none or it is stale at [now]. */
    fun currentFix(now: Long): OtomasyonKonumu? = LocationCache.AKIM.value?.takeIf { it.taze(now) }

    /** Why the rule cannot start now ("calisiyor" or "cakisma:<code>"), or null. */
    fun busyReason(rule: AutomationRule): String? {
        if (activeRuns[rule.code]?.job?.isActive == true) return "calisiyor"
        return cakisan(rule)?.let { "cakisma:$it" }
    }

    /** Code of another running rule that also drives the vehicle, when this rule does. */
    fun cakisan(rule: AutomationRule): String? {
        if (rule.steps.none { it.type == "arac" }) return null
        val rules = automations.value.associateBy { it.code }
        return activeRuns.entries.firstOrNull { (code, run) ->
            code != rule.code && run.job.isActive && rules[code]?.steps?.any { it.type == "arac" } == true
        }?.key
    }

    /** Starts a run of the rule unless it is busy; false when it did not start. */
    fun tryStart(
        context: Context,
        rule: AutomationRule,
        source: String = "elle",
        reason: String? = null,
        keyInfo: Calisma? = null,
    ): Boolean {
        val app = context.applicationContext
        appContext = appContext ?: app
        synchronized(this) {
            if (busyReason(rule) != null) return false
            val runCode = UUID.randomUUID().toString().replace("-", "").take(12)
            val startMs = System.currentTimeMillis()
            val prefs = prefs(app)
            updateStatus(rule.code) {
                ProcessStatus(rule.code, "calisiyor", 0, rule.steps.size, startMs, source = source, startedMs = startMs)
            }
            val job = scope.launch(start = CoroutineStart.LAZY) {
                AutomationRunJob(false, null, runCode, rule, source, startMs, reason, 0, prefs, null,
                    SessionState(), keyInfo, app, prefs).run(this)
            }
            activeRuns[rule.code] = ActiveRun(runCode, job)
            job.start()
        }
        return true
    }

    /** Why the rule may not be started from [source] ("cubuk", "bolgeDugmesi" ...) now: its failing condition, or null. */
    fun blockReason(rule: AutomationRule, source: String): String? {
        if (source == "elle") return null
        val now = System.currentTimeMillis()
        return buildSample(rule, now, emptyMap()).explainFailure(rule, now)
    }

    /** [blockReason] under the name the screen's start action asks it by (ScreenMessageLoader, source "ekran"). */
    fun findValue(rule: AutomationRule, source: String): String? = blockReason(rule, source)

    /**
     * The compiled defaults call of [tryStart] as the Java start action makes it (ScreenMessageLoader): a set [mask]
     * bit (4 source, 8 reason, 16 key info) takes that parameter's default; [unused] is the call's fourth trailing slot.
     */
    @JvmStatic
    @JvmName("tryStart")
    fun tryStartWithMask(
        repository: AppRepository, context: Context, rule: AutomationRule, source: String?, reason: String?,
        keyInfo: Calisma?, unused: Any?, mask: Int,
    ): Boolean = repository.tryStart(
        context, rule,
        if (mask and 4 != 0) "elle" else source!!,
        if (mask and 8 != 0) null else reason,
        if (mask and 16 != 0) null else keyInfo,
    )

    /** The message for a [busyReason] result ("calisiyor" or "cakisma:<code>"). */
    fun busyMessage(rule: AutomationRule, reason: String): String {
        if (reason == "calisiyor") return localize("v9.oto.calisiyor")
        if (!reason.startsWith("cakisma:")) return localize("v9.oto.mesgul")
        val other = reason.removePrefix("cakisma:")
        val name = automations.value.firstOrNull { it.code == other }?.name ?: other
        return localize("v9.oto.cakisma", "" to name, "kaynak" to rule.name)
    }

    /** Marks the run of the flow as finished by its queued record: "tamam", or "hata" with [error]. */
    fun recordRunResult(context: Context, flowCode: String, error: String?) {
        appContext = appContext ?: context.applicationContext
        val now = System.currentTimeMillis()
        updateStatus(flowCode) {
            (it ?: ProcessStatus(flowCode)).copy(outcome = if (error == null) "tamam" else "hata", detail = error, updatedMs = now)
        }
    }

    /** Marks the run of the flow as finished ("tamam") with no record behind it (ProgressLambda, the status card's completion). */
    fun reportCompletion(flowCode: String) {
        val now = System.currentTimeMillis()
        updateStatus(flowCode) { (it ?: ProcessStatus(flowCode)).copy(outcome = "tamam", detail = null, updatedMs = now) }
    }

    /** Marks the run of the flow whose queued record was dropped before it was sent as cancelled. */
    fun discardRecord(context: Context, flowCode: String, error: String?) {
        appContext = appContext ?: context.applicationContext
        val now = System.currentTimeMillis()
        updateStatus(flowCode) { (it ?: ProcessStatus(flowCode)).copy(outcome = "iptal", detail = error, updatedMs = now) }
    }

    /** [status] when it belongs to [code], else the stored status of [code]. */
    fun statusFor(code: String?, status: ProcessStatus): ProcessStatus =
        if (code == null || status.code == code) status else runStatus(code)

    /**
     * Drops what is kept of one run of the flow [code]: its history record (run code [runCode]) and its
     * stored progress, saved when the repository has its context (CacheClearTask, the run card's clear).
     */
    fun removeEntry(code: String, runCode: String) {
        synchronized(this) {
            history.value = history.value.filterNot { it.optString("kod") == code && it.optString("calismaKod") == runCode }
            appContext?.let {
                val prefs = prefs(it)
                saveActiveRun(prefs, runCode, null)
                prefs.edit().putString(KEY_HISTORY, JSONArray(history.value).toString()).commit()
            }
        }
    }

    /** Writes a skipped run into the history. */
    fun atlamaKaydet(context: Context, rule: AutomationRule, reason: String?, engel: String, conflict: String?) {
        val now = System.currentTimeMillis()
        val kayit = JSONObject()
            .put("calismaKod", UUID.randomUUID().toString().replace("-", "").take(12))
            .put("kod", rule.code)
            .put("ad", rule.name)
            .put("baslangicMs", now)
            .put("bitisMs", now)
            .put("sonuc", "atlandi")
            .put("adim", 0)
            .put("toplam", rule.steps.size)
            .put("kaynak", "tetik")
            .put("engel", engel.take(80))
        reason?.take(80)?.let { kayit.put("neden", it) }
        conflict?.let { kayit.put("cakisma", it) }
        synchronized(this) {
            history.value = (listOf(kayit) + history.value).take(100)
            prefs(context).edit().putString(KEY_HISTORY, JSONArray(history.value).toString()).commit()
        }
        updateStatus(rule.code) { (it ?: ProcessStatus(rule.code)).copy(outcome = "atlandi", updatedMs = now) }
    }

    private suspend fun runLoop(context: Context) {
        while (kotlin.coroutines.coroutineContext.isActive) {
            runCatching { tick(context, System.currentTimeMillis()) }
            delay(1000L)
        }
    }

    private fun tick(context: Context, now: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // Bit 0 of the day mask is Monday.
        val dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val rules = automations.value
        KeyEventTracker.update(rules)
        // The passenger and blind-spot CAN readers run while an enabled rule reads their signal.
        val okunan = rules.filter { it.enabled }.flatMapTo(HashSet()) { r ->
            r.collectConditionKeys() + r.triggers.mapNotNull { SignalCatalog.parseTrigger(it)?.signal?.code }
        }
        YolcuCan.isteniyor = "yolcuVar" in okunan
        // The read plan's automation tier reads their car values in every mode (OkumaPlani.OTOMASYON).
        OkumaPlani.otomasyonAyarla(okunan.flatMapTo(HashSet()) { SignalReader.signalSpecs[it].orEmpty() })
        KorNoktaCan.isteniyor = okunan.any { it in SignalReader.cornerPointKeys }
        val pressed = KeyEventTracker.drain(now)
        for (rule in rules) {
            if (!rule.enabled || rule.code in launchAyri) continue
            val effective = ProximityRules.applyPhoneSignalRule(rule, rules)
            val sample = ProximityRules.updatePhoneSignal(effective, buildSample(effective, now, emptyMap()))
            val button = KeyEventTracker.pressedKeyName(rule.triggers, pressed)
            val fired = evaluator.evaluate(
                effective, sample, now, minuteOfDay, dayOfWeek, now / 60_000L,
                { savedMinutes[it] }, { code, minute -> savedMinutes[code] = minute }, button,
            )
            if (!fired) continue
            val reason = evaluator.getFiredEvent(rule.code)
            if (rule.shadowMode) {
                atlamaKaydet(context, rule, reason, "golge", null)
            } else if ("kabinSicaklik" in rule.collectConditionKeys() && KabinSicakligi.taze() == null) {
                // The cabin temperature comes a little after wake-up; the rule waits for it.
                launchAyri += rule.code
                scope.launch { TriggerWaitJob(rule, context, reason ?: "tetik").run() }
            } else if (!tryStart(context, rule, "tetik", reason)) {
                atlamaKaydet(context, rule, reason, busyReason(rule) ?: "mesgul", cakisan(rule))
            }
        }
        ActiveSession.evaluate(context, rules) { busyReason(it) == null }?.let { match ->
            if (ActiveSession.tryArm(match) && !tryStart(context, match.akis, "tetik", null, match)) {
                ActiveSession.finish(context, match)
            }
        }
        ProximityRules.pruneCache(rules)
        HttpLogFacade.flushIfDue(context, now)
    }
}
