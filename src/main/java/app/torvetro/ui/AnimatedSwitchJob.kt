package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input for the switch; [value] selects which of the two drag detectors is used. */
fun animatedSwitchJob(
    value: Boolean,
    onContent: (Offset) -> Unit,
    toggle: () -> Unit,
    progress: MutableState<Float>,
    offContent: (Float) -> Unit,
): suspend PointerInputScope.() -> Unit = {
    if (value) {
        // The two branches pass the same callbacks in a different order and with different integer
        // tags. Keep each set matched to its own branch.
        b3.h_2.d0(this, p.H_2(onContent, DragCallback(0, offContent), toggle, StateCallback(progress, 23), null))
    } else {
        // The drag callback gets tag 1 and the progress callback gets tag 24 here, compared with 0
        // and 23 above.
        b3.h_2.d0(this, p.G_2(null, toggle, StateCallback(progress, 24), onContent, DragCallback(1, offContent)))
    }
}
