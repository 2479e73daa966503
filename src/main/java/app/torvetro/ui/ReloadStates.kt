package app.torvetro.ui

import androidx.compose.runtime.MutableState

/**
 * Clears the loaded values so the screen reads them again, then stores the new reload count
 * (StateUpdateTask passes count + 1); effects keyed on the count run the reload.
 */
suspend fun reloadStates(
    b: MutableState<Any?>, c: MutableState<Any?>, d: MutableState<Any?>, e: MutableState<Any?>,
    f: MutableState<Any?>, g: MutableState<Any?>, h: MutableState<Any?>,
    count: MutableState<Int>, next: Int,
) {
    for (state in listOf(b, c, d, e, f, g, h)) state.value = null
    count.value = next
}
