/*
 * For a pointer input scope, builds a ColorPalette callback from repository and a
 * DashboardDrawLambda from isReadOnly, records and onDone. Both share the same ZoomState and are
 * handed to k1_2.d with two null arguments between them.
 */
package app.torvetro.ui

import app.climate.ui.DashboardDrawLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope
import p.k1_2

internal class RecordSelectionEffect(
    private val repository: CoroutineScope,
    private val callbacks: ZoomState,
    private val isReadOnly: Boolean,
    private val records: List<*>,
    private val onDone: Function1<*, *>,
) {
    suspend operator fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        val firstCallback = ColorPalette(repository, 6, callbacks)
        val lastCallback = DashboardDrawLambda(isReadOnly, records, onDone, callbacks, 4)
        k1_2.d(scope, firstCallback, null, null, lastCallback)
    }
}
