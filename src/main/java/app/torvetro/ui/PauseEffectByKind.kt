package app.torvetro.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/**
 * The pause-or-dispose result the resume effects of this package return (kind as the compiled lambdas number
 * them, like DisposableByKind): kind 0 follows the home-role check on resume (ContextAction), kind 3 the resume
 * counter (StateUpdateAction4). Neither holds anything to release on pause, as with SettingsUpdater's
 * onPauseOrDispose { }.
 */
class PauseEffectByKind(val kind: Int) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
