package material

import androidx.compose.ui.graphics.Color

/** Icon tints a caller holds either as Color or packed in a Long. */
object IconTints {
    /** The packed value of [tint] (a Color or a packed colour). */
    @JvmStatic
    fun packed(tint: Any): Long = when (tint) {
        is Color -> tint.value.toLong()
        is Long -> tint
        else -> throw IllegalArgumentException("not a colour: $tint")
    }
}
