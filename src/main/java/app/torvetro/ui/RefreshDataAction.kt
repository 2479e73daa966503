/*
 * Installs a long-press handler on a pointer input scope, passing each long-press offset to a
 * KadranColors function built from the data state and the constant 29.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dashboard.KadranColors

class RefreshDataAction(private val dataState: MutableState<Any?>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onLongPress = KadranColors(dataState, 29) as (Offset) -> Unit)
    }
}
