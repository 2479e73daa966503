package app.transfer

import android.content.SharedPreferences
import app.automation.AppRepository
import app.automation.AutomationRunJob
import org.json.JSONObject

// LambdaDispatcher kind 2 records an automation run's step so the run can resume after a restart, under the names
// it calls: the run's start record with the step state (buildStepJson), stored under the run code (saveActiveRun).

/** The run's start record with the current step state added ([AutomationRunJob.buildStepJson]). */
internal fun AutomationRunJob.Companion.buildResumeJson(
    payload: JSONObject,
    gecis: app.automation.LockStateFilter,
    stepLog: StringBuilder,
    stepState: app.automation.Point2,
): JSONObject = buildStepJson(payload, gecis, stepLog, stepState)

/** Stores [json] as the progress of run [runCode] ([AppRepository.saveActiveRun]); false when it was not written. */
internal fun AppRepository.writeJson(prefs: SharedPreferences, runCode: String?, json: JSONObject): Boolean =
    saveActiveRun(prefs, runCode!!, json)
