package p

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** TapGestureDetectorKt under its shrunk name. */
object k1_2 {
    /** detectTapGestures(onDoubleTap, onLongPress, onPress, onTap); a missing onPress does nothing. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun d(
        scope: PointerInputScope,
        onDoubleTap: Function1<*, *>?,
        onLongPress: Function1<*, *>?,
        onPress: Function3<*, *, *, *>?,
        onTap: Function1<*, *>?,
    ) = scope.detectTapGestures(
        onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
        onLongPress = onLongPress as ((Offset) -> Unit)?,
        onPress = (onPress as (suspend PressGestureScope.(Offset) -> Unit)?) ?: {},
        onTap = onTap as ((Offset) -> Unit)?,
    )
}
