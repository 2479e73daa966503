package app.gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/*
 * Tap detection on a pointer-input scope (ApplyAutomationEffect): each tap hands its position to
 * [earthModulus]. Joined to detectTapGestures(onTap).
 */
@Suppress("ClassName")
object onProgress2 {
    suspend fun analyze(scope: PointerInputScope, earthModulus: (Offset) -> Unit) {
        scope.detectTapGestures(onTap = earthModulus)
    }
}
