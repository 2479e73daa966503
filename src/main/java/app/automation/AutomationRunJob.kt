/*
 * Runs one automation rule's steps through a StepRunner under a time limit and records the outcome
 * in the shared AppRepository status and run history. `run` first builds a start record, persists
 * it as the active run, then wires the step pipeline from function objects that share the mutable
 * `gecis`, `stepLog`, `carRef` and `runState` values. Timeout, cancellation and other exceptions
 * each write their own status. `finishRun` always runs afterwards: it appends a history entry
 * capped at 100, persists the history, clears the active-run slot and sends any queued items.
 */
package app.automation

import android.content.Context
import android.content.SharedPreferences
import app.support.DiagnosticLog
import app.climate.ui.LicenseCheckLambda
import app.pinlock.ActionMapper
import app.enginesound.SaturatingDecrement as CounterUpdate
import app.transfer.LambdaAdapter
import app.transfer.LambdaDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Bir otomasyon kosusunun adimlarini [StepRunner] ile calistirir ve sonucunu gecmise yazar.
 */
class AutomationRunJob(
    private val trackingEnabled: Boolean,
    private val lastStepJson: JSONObject?,
    private val runCode: String,
    private val task: AutomationRule,
    private val source: String,
    private val startMs: Long,
    private val reason: String?,
    private val retryCount: Int,
    private val prefs: SharedPreferences?,
    private val stepState: Point2?,
    private val runState: SessionState,
    private val keyInfo: Calisma?,
    private val appContext: Context,
    private val historyPrefs: SharedPreferences,
) {

    companion object {

        /**
         * Kuralin o anki ornegini alir; kapi kilidi bekleniyorsa "kilit" degerini ekler ya da ilk kez kaydeder.
         */
        fun updateLockState(
            gecis: LockStateFilter,
            secili: AutomationRule,
            nowMs: Long,
        ): AutomationSample {
            // The sample starts with no extra values. For door-locking rules, "kilit" is either
            // injected from the stored lock value or, if none is stored yet, captured once the
            // rule is satisfied.
            val temp = AppRepository.buildSample(secili, nowMs, emptyMap())
            return if (gecis.locksDoors) {
                val locked = gecis.delaySeconds
                // A stored lock value is added as a "kilit" entry stamped with `nowMs`. The new
                // sample is returned and `gecis` is left unchanged.
                if (locked != null) AutomationSample.withValues(temp, temp.values + ("kilit" to Value(nowMs, locked)))
                else {
                    if (temp.isRuleSatisfied(gecis.automation, nowMs)) {
                        // This captures the lock value only the first time; later calls take the
                        // branch above. The sample returned here is the unmodified one.
                        gecis.delaySeconds = temp.getRecentValue(nowMs, "kilit")
                    }
                    temp
                }
            } else temp
        }

        /**
         * Baslangic kaydina o anki adim durumunu ekler.
         */
        fun buildStepJson(
            stepAlt: JSONObject,
            gecis: LockStateFilter,
            stepLog: StringBuilder,
            stepState: Point2,
        ): JSONObject {
            // The start record is round-tripped through `toString` so each call works on a copy,
            // and the shared `baslangicKaydi` never gains step fields.
            val obj = JSONObject(stepAlt.toString())
                .put("adim", stepState.index + 1)
                .put("index", stepState.index)
                .put("grupHatasi", stepState.groupFault)
                .put("kayitMs", System.currentTimeMillis())
            val remaining = stepState.remainingMs
            // Negative values mean "unknown" and leave the key out, so readers must treat a
            // missing "kalanMs" or "beklenenSn" as absent, not zero.
            if (remaining >= 0) obj.put("kalanMs", remaining)
            val delay = stepState.expectedSeconds
            if (delay >= 0) obj.put("beklenenSn", delay)
            gecis.delaySeconds?.let { obj.put("baslangicKilidi", it) }
            if (stepLog.isNotEmpty()) obj.put("adimSonuc", stepLog.toString())
            return obj
        }
    }

    /**
     * Kosuyu calistirir; zaman asimi ve hatalar kosu durumuna yazilir, iptal yeniden firlatilir.
     */
    suspend fun run(scope: CoroutineScope) {
        if (trackingEnabled) DebugMetrics.recordHit()
        // A resumed run keeps at most the first 20 characters of the previous step result.
        // `optString` yields an empty string when the key is missing.
        val stepLog = StringBuilder(
            (lastStepJson?.optString("adimSonuc") ?: "").take(20),
        )
        val baslangicKaydi = JSONObject()
            .put("calismaKod", runCode)
            .put("kod", task.code)
            .put("ad", task.name)
            .put("kaynak", source)
            .put("baslangicMs", startMs)
            .put("toplam", task.steps.size)
            .put("adim", 0)
            .put("imza", Integer.toHexString(AppRepository.encodeRules(listOf(task)).hashCode()))
            .put("aracKapaninca", source == "tetik" && reason == "gecis:aracAcik:0")
            .put("surdurmeSayisi", retryCount)
        reason?.let { baslangicKaydi.put("neden", it.take(80)) }
        if (keyInfo != null) baslangicKaydi.put("anahtar", true)
        // `optDouble` returns NaN for a missing key, and NaN is mapped to null so no initial lock
        // value is assumed.
        val initialLockSeconds = lastStepJson?.optDouble("baslangicKilidi")
            ?.let { if (it.isNaN()) null else it }
        val gecis = LockStateFilter(task, initialLockSeconds)
        try {
            // A false result from `saveActiveRun`, or a null `prefs`, throws here. The general
            // Exception handler then records it as an "istisna:" failure, and the steps never
            // start.
            check(
                AppRepository.saveActiveRun(
                    prefs!!,
                    runCode,
                    buildStepJson(baslangicKaydi, gecis, stepLog, stepState ?: Point2(0, -1, -1L, false)),
                ),
            )
            // `carRef` is filled by the license check and read back by `formatLabel`, so both
            // lambdas see the same value.
            val carRef = Ref.ObjectRef<String?>()
            val resumed = Ref.BooleanRef()
            // Marks the run as resumed whenever a saved step state was supplied. The step executor
            // reads this flag.
            resumed.element = stepState != null
            val flag = Ref.BooleanRef()
            flag.element = true
            // Every collaborator shares `gecis` and `stepLog` with this job. Step records written
            // through the dispatcher therefore include lock and log changes made during execution.
            val stepPipeline = StepRunner(
                canContinue = LicenseCheckLambda(keyInfo, source, appContext, task, gecis, carRef) as () -> Boolean,
                delay = delayStep,
                runStep = StepExecutor(
                    runState = runState,
                    task = task,
                    scope = scope,
                    stepLog = stepLog,
                    sonDurum = resumed,
                    source = source,
                    appContext = appContext,
                    runCode = runCode,
                    keyInfo = keyInfo,
                    gecis = gecis,
                    ilerleme = null,
                ),
                onStepChanged = { step -> AppRepository.updateStatus(task.code, StateUpdater(task, step, 0) as (ProcessStatus?) -> ProcessStatus) },
                reportRemaining = FunctionAdapter(task, 3) as (Int) -> Unit,
                evaluateToken = FetchCarStatesJob(appContext, task),
                evaluateExpression = CollectCarIdsJob(appContext, task),
                canRun = ActionMapper(15) as (Step) -> Boolean,
                checkStep = LambdaAdapter(22) as (Step) -> Boolean,
                formatLabel = { carRef.element as String? },
                joinTokens = FunctionAdapter(task, 4) as (List<String?>) -> String?,
                recordStep = LambdaDispatcher(prefs, runCode, baslangicKaydi, gecis, stepLog, 2) as (Point2) -> Unit,
                needsDelay = ActionMapper(16) as (Step) -> Boolean,
            )
            // Adimlar en fazla 7800 sn calisabilir.
            val finished = withTimeout(7_800_000L) { stepPipeline.executeSteps(task, stepState) }
            // The final outcome is derived from the pipeline error, any message and label already
            // in `runState`, whether the steps completed, and whether a step log exists.
            val outcome = StepParser.evaluateStep(
                stepPipeline.errorMessage,
                runState.message,
                runState.label,
                finished,
                stepLog.isNotEmpty(),
            )
            // A pipeline error other than "adim" pins the failing step index and clears any error
            // text source.
            if (stepPipeline.errorMessage != null && stepPipeline.errorMessage != "adim") {
                runState.count = stepPipeline.errorIndex
                runState.source = null
            }
            runState.label = outcome.obstacle
            runState.message = outcome.error
            // Creates a fresh status for the rule code when none exists. The update time feeds the
            // end time that `finishRun` writes.
            AppRepository.updateStatus(task.code) { (it ?: ProcessStatus(task.code)).copy(outcome = outcome.result, updatedMs = System.currentTimeMillis()) }
        } catch (zaman: TimeoutCancellationException) {
            runState.message = "sure"
            // The failing step is taken from the last step the status recorded.
            runState.count = AppRepository.runStatus(task.code).step
            runState.source = null
            AppRepository.updateStatus(task.code, FunctionAdapter(task, 0) as (ProcessStatus?) -> ProcessStatus)
        } catch (iptal: CancellationException) {
            AppRepository.updateStatus(task.code, FunctionAdapter(task, 1) as (ProcessStatus?) -> ProcessStatus)
            // Rethrowing lets coroutine cancellation propagate. The history entry is still written
            // in the finally block.
            throw iptal
        } catch (hata: Exception) {
            runState.message = "istisna:" +
                hata.javaClass.simpleName.filter { it.isLetterOrDigit() }.take(32).ifEmpty { "Bilinmiyor" }
            runState.count = AppRepository.runStatus(task.code).step
            runState.source = null
            AppRepository.updateStatus(task.code, FunctionAdapter(task, 2) as (ProcessStatus?) -> ProcessStatus)
            DiagnosticLog.olayEkle("otomasyonHata", hata.javaClass.simpleName)
        } finally {
            // Kosu nasil biterse bitsin sonucu gecmise yazilir.
            finishRun(stepLog)
        }
    }

    /**
     * This is not a suspend function, so it completes even when the coroutine was cancelled.
     */
    private fun finishRun(stepLog: StringBuilder) {
        // The run counter is adjusted atomically with `CounterUpdate(1)`, and only while tracking
        // is enabled.
        if (trackingEnabled) DebugMetrics.runCounter.updateAndGet(CounterUpdate(1))
        keyInfo?.let { ActiveSession.finish(appContext, it) }
        val result = AppRepository.runStatus(task.code)
        val kayit = JSONObject()
            .put("calismaKod", runCode)
            .put("kod", task.code)
            .put("ad", task.name)
            .put("baslangicMs", startMs)
            .put("bitisMs", maxOf(startMs, result.updatedMs))
            .put("sonuc", result.outcome)
            .put("adim", result.step)
            .put("toplam", result.total)
            .put("kaynak", source)
        if (stepLog.isNotEmpty()) kayit.put("adimSonuc", stepLog.toString())
        // The obstacle label is truncated to 80 characters and kept only for skipped runs.
        // Cancelled runs record the full detail instead.
        runState.label?.takeIf { result.outcome == "atlandi" }
            ?.let { kayit.put("engel", it.take(80)) }
        runState.detail?.takeIf { result.outcome == "iptal" }
            ?.let { kayit.put("engel", it) }
        val error = StepParser.numericOrNull(runState.message)
        // Errors are recorded only when the message parses as a number, and never for cancelled
        // runs.
        if (error != null && result.outcome != "iptal") {
            kayit.put("hata", error)
            // The step number is clamped to the total. For example, a count of 7 with a total of 5
            // gives 5.
            if (runState.count > 0) kayit.put("hataAdim", runState.count.coerceAtMost(result.total))
            StepParser.sanitize(runState.source)?.let { kayit.put("hataMetni", it) }
        }
        // Kisaltilmis neden kontrol karakteri iceriyorsa yazilmaz.
        reason?.take(80)?.takeIf { it.none { character -> character.isISOControl() } }
            ?.let { kayit.put("neden", it) }
        if (AppRepository.usedClimate(task, startMs)) kayit.put("sicaklikHava", true)
        if (retryCount > 0) kayit.put("surdurme", retryCount)
        // The lock keeps the in-memory history, its persisted copy and the active-run map
        // consistent. `commit` writes synchronously, and only the newest 100 entries are kept.
        synchronized(AppRepository) {
            AppRepository.history.value = (listOf(kayit) + AppRepository.history.value).take(100)
            historyPrefs.edit()
                .putString("gecmis", JSONArray(AppRepository.history.value).toString())
                .commit()
            // The entry is removed only if it still belongs to this run, so a newer run of the
            // same rule keeps its entry.
            if (AppRepository.activeRuns[task.code]?.tag == runCode) AppRepository.activeRuns.remove(task.code)
        }
        // Passing null clears this run's persisted active-run record.
        AppRepository.saveActiveRun(prefs!!, runCode, null)
        DiagnosticLog.track("otomasyon." + result.outcome)
        // The queue is copied under its own lock so sending happens outside it.
        val kuyruk = synchronized(runState.items) { runState.items.toList() }
        if (kuyruk.isNotEmpty()) {
            // Any failure while sending the queue is swallowed, so the run still finishes
            // normally.
            runCatching {
                AppRepository.sendQueue(appContext, task.code, kuyruk)
            }
        }
    }
}
