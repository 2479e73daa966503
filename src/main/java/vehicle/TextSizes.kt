package vehicle

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in design units (divided by the design scale 1.5, as TextStyles does). */
object TextSizes {
    fun sp(size: Int): TextUnit = (size / 1.5f).sp
}
