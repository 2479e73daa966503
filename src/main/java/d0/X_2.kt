package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor's constructor under its shrunk name, taking a raw colour. */
object X_2 {
    @JvmStatic
    operator fun invoke(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
