package app.automation

import android.content.Context
import app.automation2.Condition as ConditionGroup
import app.recording.AppScreenFunctions

/** Evaluates a step's condition tree against the fresh vehicle values; null when it stays unknown. */
class CollectCarIdsJob(
    private val context: Context,
    private val task: AutomationRule,
) : suspend (ConditionGroup) -> Boolean? {
    override suspend fun invoke(tree: ConditionGroup): Boolean? {
        val now = System.currentTimeMillis()
        return AppScreenFunctions.evaluate(tree, ActionFunction(AppRepository.buildSample(task, now, emptyMap()), now, 0))
    }
}
