package app.climate.shared

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The screens' shared session data: [refresh] (ActionRouter kind 23) bumps [version], so whatever
 * collects it reloads.
 */
object SessionStore {
    private val versionState = MutableStateFlow(0)
    val version: StateFlow<Int> = versionState.asStateFlow()

    fun refresh() {
        versionState.value = versionState.value + 1
    }
}
