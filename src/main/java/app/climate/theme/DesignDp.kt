package app.climate.theme

import androidx.compose.ui.unit.dp

/** A design-pixel size (1.5 px per dp) as a boxed Dp, for Java holders whose fields Compose callers read as Dp. */
object DesignDp {
    @JvmStatic
    fun of(px: Int): Any = (px / 1.5f).dp
}
