package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The map's double tap, as the launched block: zooms in one level, keeping the tapped point in place. */
class ZoomToOffsetJob(
    private val state: ZoomState,
    private val offset: Offset,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        state.zoomAt(offset.packedValue, 1.0)
        return Unit
    }
}
