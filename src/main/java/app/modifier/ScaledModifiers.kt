package app.modifier

import androidx.compose.ui.Modifier
import app.ui.Dimens

/** Design sizes on a modifier under the holder name the roof card's label (WidgetContentLambda) calls. */
object ScaledModifiers {
    /** [modifier] sized to [value] / [scale] dp. */
    fun size(value: Int, scale: Float, modifier: Modifier): Modifier = Dimens.size(value, scale, modifier)
}
