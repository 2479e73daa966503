package app.climate.ui

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/** onDragStart of a stepped drag (dragSuspend, kind 0): a new gesture starts with an empty remainder. */
class ArgFormatter(private val remainder: Ref.FloatRef, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        remainder.element = 0f
    }
}
