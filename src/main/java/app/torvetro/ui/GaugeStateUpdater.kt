package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.recording.ProcessingResult

/**
 * Drag start of a signal-camera window handle (PageSearchCollector, kind 2): the drag offset starts at
 * the handle's stored position ([ProcessingResult.position] of [index], 0..1 in the free area), read from
 * the current [layout]; DragOffsetHandler then moves it.
 */
class GaugeStateUpdater(
    private val index: Int,
    private val layout: State<*>,
    private val offset: MutableState<*>,
    private val kind: Int,
) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(start: Offset) {
        val stored = (layout.value as? ProcessingResult)?.position(index) ?: return
        (offset as MutableState<Any?>).value = Offset(stored.first, stored.second)
    }
}
