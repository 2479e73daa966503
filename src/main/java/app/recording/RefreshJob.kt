/*
 * Coroutine job that hands DashcamManager.defaultSettingsFlow and a TargetChangedCheck over the
 * stored settings to A_2.g, returning its result.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val settings: RecordingSettings) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return app.state.A_2.g(DashcamManager.defaultSettingsFlow, TargetChangedCheck(this.settings))
    }
}
