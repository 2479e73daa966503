package theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in design units, divided by the design scale 1.5 as TextStyles does. */
object TextSizes {
    fun scaled(size: Int): TextUnit = (size / 1.5f).sp

    fun sp(size: Int): TextUnit = scaled(size)
}
