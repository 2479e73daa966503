package app.automation

import android.content.Context

/** Checks one condition of a step against the fresh vehicle values; null when no fresh value exists. */
class FetchCarStatesJob(
    private val context: Context,
    private val task: AutomationRule,
) : suspend (Condition) -> Boolean? {
    override suspend fun invoke(condition: Condition): Boolean? {
        val now = System.currentTimeMillis()
        return ActionFunction(AppRepository.buildSample(task, now, emptyMap()), now, 0).invoke(condition)
    }
}
