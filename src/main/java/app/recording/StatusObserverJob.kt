/*
 * Passes the default-settings flow and a TargetChangedProbe built from this settings object to
 * app.state.A_2.g.
 */
package app.recording

internal suspend fun RecordingSettings.statusObserverJob() =
	app.state.A_2.g(DashcamManager.defaultSettingsFlow, TargetChangedProbe(this, null))
