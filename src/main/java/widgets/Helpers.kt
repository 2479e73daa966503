package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.torvetro.ui2.composeWith

/** Small steps of the compiled screens. */
object Helpers {
    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * A detail line under a message: [text] in [style] and [color], nothing when [text] is null.
     * [modifier] null (or bit 3 of [defaults]) means no modifier.
     */
    @JvmStatic
    fun detailText(text: String?, style: TextStyle, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            if (text != null) Text(text, modifier ?: Modifier, style = style.copy(color = color))
        }

    /** The shown name of a body paint. */
    @JvmStatic
    fun colorLabel(color: paint.PaintColor): String = color.label
}
