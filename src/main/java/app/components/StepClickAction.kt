package app.components

import androidx.compose.runtime.MutableState

/**
 * A camera step tap of the camera panel: the step becomes [step] and both tab flags go off. Written
 * twin of the kept-out app.climate.ui.ThunkAction kind 1 (which needs names no file declares).
 */
class StepClickAction(
    private val step: Int,
    private val stepState: MutableState<Int>,
    private val firstTab: MutableState<Boolean>,
    private val secondTab: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        stepState.value = step
        firstTab.value = false
        secondTab.value = false
    }
}
