package app.torvetro.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** ScreenActionLambda's name for the cockpit page requests ([HomeState.kokpitPanel]: "ayar", "sayfa:...", ...). */
object AnalyticsTracker2 {
    val pageRequests: MutableStateFlow<String?> get() = HomeState.kokpitPanel
}

/**
 * A state flow's value write under its compiled name (StateFlowImpl.updateState(null, value), as the Java callers
 * write it): [expect] null sets [update] unconditionally.
 */
internal fun <T> MutableStateFlow<T>.k(expect: Nothing?, update: T) {
    value = update
}
