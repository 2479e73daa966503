package app.climate.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.torvetro.ui.setFlagAndIncrement

/**
 * The player's camera chip: the chosen camera becomes [camera] (0 all four) and the controls stay shown
 * (setFlagAndIncrement). Written twin of the kept-out ThunkAction kind 2.
 */
class CameraSelectAction(
    private val camera: Int,
    private val selected: MutableIntState,
    private val controlsShown: MutableState<Any?>,
    private val interactions: MutableIntState,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        selected.intValue = camera
        setFlagAndIncrement(controlsShown as MutableState<Boolean>, interactions)
    }
}
