/*
 * Runs an AutomationRule's steps in order in a suspending loop, with every side effect (delays,
 * running a step, evaluating conditions, checkpoints, countdown reports) supplied as constructor
 * callbacks. executeSteps walks the step list by index: it jumps over "eger", "degilse" and "son"
 * blocks with findBlockEnd, counts down "bekle" waits, and polls "kosulBekle" waits once per
 * second. Before each step acts it records a Point2 checkpoint, so a later call given that
 * checkpoint resumes at the same step. After a false result, callers read the error code in
 * errorMessage and the one-based step number in errorIndex.
 */
package app.automation

import app.automation2.Group
import app.automation2.Leaf
import app.automation2.TreeOps
import app.automation2.Condition as ConditionGroup
import app.recording.ModifierExtensions
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * canContinue is polled before each step and after each one-second tick, so a stop request ends
 * the run through stopWithError.
 */
class StepRunner(
    private val canContinue: () -> Boolean,
    private val delay: suspend (Long) -> Unit,
    private val runStep: suspend (Step) -> Boolean,
    private val onStepChanged: (Int) -> Unit,
    private val reportRemaining: (Int) -> Unit,
    private val evaluateToken: suspend (Condition) -> Boolean?,
    private val evaluateExpression: suspend (ConditionGroup) -> Boolean?,
    private val canRun: (Step) -> Boolean,
    private val checkStep: (Step) -> Boolean,
    private val formatLabel: () -> String?,
    private val joinTokens: (List<String?>) -> String?,
    private val recordStep: (Point2) -> Unit,
    private val needsDelay: (Step) -> Boolean
) {
    /**
     * Retries after the first unknown result in waitForCondition, so a condition is evaluated at
     * most 16 times (retry counts 0 to 15).
     */
    private val maxRetries = 15

    /**
     * Volatile so another thread reads the latest values after the run returns.
     */
    @Volatile
    var errorMessage: String? = null
        private set
    @Volatile
    var errorIndex: Int = 0
        private set

    /**
     * The label comes from formatLabel, or "kosul" when it gives null; callers pass the one-based
     * number of the current step.
     */
    fun stopWithError(nextIndex: Int) {
        val label = formatLabel()
        this@StepRunner.errorMessage = "akis:${label ?: "kosul"}"
        this@StepRunner.errorIndex = nextIndex
    }

    /**
     * Returns true only when the loop passes the last step with no step fault; with resume it
     * restarts at resume.index using that checkpoint's saved progress.
     */
    suspend fun executeSteps(rule: AutomationRule, resume: Point2?): Boolean {
        // Clears the previous run's error so a successful run reports none.
        this@StepRunner.errorMessage = null
        this@StepRunner.errorIndex = 0
        if (!rule.isValid()) {
            this@StepRunner.errorMessage = "adim:gecersiz"
            this@StepRunner.errorIndex = 0
            return false
        }
        // A resumed run skips this check, and its first step skips the per-step check as well.
        if (resume == null && !this@StepRunner.canContinue()) {
            stopWithError(0)
            return false
        }
        // Every step must pass canRun before any runs, so one failing step fails the whole rule
        // with errorIndex 0.
        for (step in rule.steps) {
            if (!canRun(step)) {
                this@StepRunner.errorMessage = "akis:kilitKlima"
                this@StepRunner.errorIndex = 0
                return false
            }
        }
        if (resume != null) {
            val size = rule.steps.size
            val activeIndexA = resume.index
            if (activeIndexA >= 0 && activeIndexA < size) {
            } else {
                this@StepRunner.errorMessage = "adim:gecersiz"
                this@StepRunner.errorIndex = 0
                return false
            }
        }
        var isResuming = resume != null
        // Fault mode: a step failed but checkStep let the run continue. It is saved in
        // checkpoints, so a resumed run still ends false.
        var groupFault = resume?.groupFault ?: false
        var index = resume?.index ?: 0
        while (index < rule.steps.size) {
            val step = rule.steps[index]
            // In fault mode each step must pass checkStep, and a stop here keeps the first fault's
            // error.
            if (groupFault && !checkStep(step)) {
                return false
            }
            coroutineContext.ensureActive()
            // Only the first step after a resume uses the saved progress and skips the continue check.
            val wasResuming = isResuming
            isResuming = false
            if (!wasResuming && !this@StepRunner.canContinue()) {
                stopWithError(index + 1)
                return false
            }
            // onStepChanged receives the one-based step number.
            this@StepRunner.onStepChanged(index + 1)
            var remainingMs = -1L
            // The first resumed step uses the saved remaining time, where a negative value means
            // none saved; otherwise a value parsed as 25 tenths gives 2500 ms.
            if (step.type == "bekle") {
                val resumedRemaining = if (wasResuming && resume != null) resume.remainingMs else -1L
                remainingMs = if (resumedRemaining >= 0L) resumedRemaining else {
                    val valueTenths = ModifierExtensions.parseDuration(step.value)
                    if (valueTenths == null) {
                        this@StepRunner.errorMessage = "adim:gecersiz"
                        this@StepRunner.errorIndex = index + 1
                        return false
                    }
                    valueTenths.toLong() * 100
                }
            }
            var conditionElapsedSeconds = -1
            if (step.type == "kosulBekle") {
                // The saved elapsed count is capped at durationSec: a saved 40 with durationSec 30
                // resumes at 30 and times out after one evaluation.
                conditionElapsedSeconds = if (wasResuming && resume != null) {
                    if (resume.expectedSeconds >= 0) {
                        minOf(resume.expectedSeconds, step.durationSec)
                    } else {
                        0
                    }
                } else {
                    0
                }
            }
            // Written before the step acts, so resuming from this checkpoint repeats the step from
            // its saved progress.
            recordStep(
                Point2(index, conditionElapsedSeconds, remainingMs, groupFault)
            )
            if (step.type == "eger") {
                // Null means waitForCondition already set the error or stopped. False jumps past
                // the block, or to just after its top-level "degilse".
                val conditionMet = waitForCondition(step, index + 1) ?: return false
                if (conditionMet) {
                    index++
                } else {
                    index = findBlockEnd(rule, index, true)
                }
            } else if (step.type == "degilse") {
                // Reaching "degilse" in normal flow means the true branch has finished, so the
                // else part is skipped to after its "son".
                index = findBlockEnd(rule, index, false)
            } else if (step.type == "kosulBekle") {
                val isBranch = step.value == "dal"
                var elapsedSeconds = conditionElapsedSeconds
                var conditionMet = false
                // The condition is evaluated before the timeout test, and null counts as not met.
                // Starting at 0 with durationSec 3, it is evaluated four times with three
                // one-second delays.
                while (true) {
                    val met = if (step.tree != null) {
                        evaluateExpression(step.tree)
                    } else {
                        evaluateToken(checkNotNull(step.condition))
                    }
                    if (met == true) {
                        conditionMet = true
                        break
                    }
                    if (elapsedSeconds >= step.durationSec) {
                        // A branching wait skips its block on timeout; a plain wait fails.
                        if (!isBranch) {
                            this@StepRunner.errorMessage = "bekle:sure:${step.durationSec}"
                            this@StepRunner.errorIndex = index + 1
                            return false
                        }
                        break
                    }
                    reportRemaining(step.durationSec - elapsedSeconds)
                    delay(1000L)
                    elapsedSeconds++
                    coroutineContext.ensureActive()
                    if (!this@StepRunner.canContinue()) {
                        stopWithError(index + 1)
                        return false
                    }
                    // A checkpoint after each tick lets a resume continue from this elapsed count.
                    recordStep(
                        Point2(index, elapsedSeconds, -1L, groupFault)
                    )
                }
                reportRemaining(0)
                if (isBranch && !conditionMet) {
                    index = findBlockEnd(rule, index, true)
                } else {
                    index++
                }
            } else if (step.type == "bekle") {
                // Sleeps in slices of at most one second and reports whole seconds rounded up:
                // 2500 ms reports 3, 2, then 1, and the last slice is 500 ms.
                var remaining = remainingMs
                while (remaining > 0) {
                    reportRemaining(((999 + remaining) / 1000).toInt())
                    val delayMs = minOf(1000L, remaining)
                    delay(delayMs)
                    remaining -= delayMs
                    if (!this@StepRunner.canContinue()) {
                        stopWithError(index + 1)
                        return false
                    }
                    // No checkpoint is written once the time is used up.
                    if (remaining > 0) {
                        recordStep(Point2(index, -1, remaining, groupFault))
                    }
                }
                reportRemaining(0)
                index++
            } else {
                // "son" only closes a block, so flow passes through it.
                if (step.type == "son") {
                    index++
                } else {
                    if (canRun(step)) {
                        // This checkpoint points at the next step, so a resume starts after this
                        // step instead of running it again.
                        if (needsDelay(step)) {
                            recordStep(
                                Point2(index + 1, -1, -1L, groupFault)
                            )
                        }
                        if (runStep(step)) {
                            index++
                            continue
                        }
                    }
                    // Only the first fault sets the error. The code tells a failed runStep apart
                    // from a failed canRun.
                    if (!groupFault) {
                        this@StepRunner.errorMessage = if (canRun(step)) "adim" else "adim:kilitKlima"
                        this@StepRunner.errorIndex = index + 1
                    }
                    // checkStep decides whether a failed step ends the run or lets it continue in
                    // fault mode.
                    if (!checkStep(step)) {
                        return false
                    }
                    groupFault = true
                    index++
                }
            }
        }
        // A run that reached the end in fault mode still returns false.
        return !groupFault
    }

    /** Evaluates the step's condition, retrying once per second; returns null when it stays unknown or the run stops. */
    suspend fun waitForCondition(step: Step, nextIndex: Int): Boolean? {
        // A condition tree takes precedence over the single condition, and the reported countdown
        // is the number of retries left, from 15 down to 1.
        var retryCount = 0
        while (true) {
            val met = if (step.tree != null) {
                evaluateExpression(step.tree)
            } else {
                evaluateToken(checkNotNull(step.condition))
            }
            if (met != null) {
                reportRemaining(0)
                return met
            }
            if (retryCount >= maxRetries) break
            reportRemaining(maxRetries - retryCount)
            delay(1000L)
            retryCount++
            coroutineContext.ensureActive()
            if (!this@StepRunner.canContinue()) {
                stopWithError(nextIndex)
                return null
            }
        }
        reportRemaining(0)
        // On giving up, the error names the fields the condition reads: a leaf's field, every leaf
        // under a group's items, or the single condition's field. When joinTokens returns null,
        // the suffix is left off.
        val tree = step.tree
        val sources = if (tree != null) {
            val conditions = when (tree) {
                is Leaf -> listOf(tree.condition)
                is Group -> tree.items.flatMap { TreeOps.collectLeaves(it) }
            }
            conditions.map { it.field }
        } else {
            listOfNotNull(step.condition?.field)
        }
        val sourceToken = joinTokens(sources)
        val sourceSuffix = if (sourceToken == null) "" else ":$sourceToken"
        this@StepRunner.errorMessage = "eger:veri$sourceSuffix"
        this@StepRunner.errorIndex = nextIndex
        return null
    }

    companion object {
        /** Returns the index after the block that starts at [currentIndex], or after its else marker when [stopAtElse]. */
        fun findBlockEnd(rule: AutomationRule, currentIndex: Int, stopAtElse: Boolean): Int {
            var nextIndex = currentIndex + 1
            var depth = 0
            while (nextIndex < rule.steps.size) {
                val type = if (ModifierExtensions.opensBlock(rule.steps[nextIndex])) {
                    "eger"
                } else {
                    rule.steps[nextIndex].type
                }
                if (type == "eger") {
                    depth++
                } else if (type == "son") {
                    if (depth == 0) return nextIndex + 1
                    depth--
                } else if (type == "degilse" && depth == 0 && stopAtElse) {
                    return nextIndex + 1
                }
                nextIndex++
            }
            return rule.steps.size
        }
    }
}
