package app.torvetro.ui

import androidx.compose.ui.text.TextStyle

/** Text styles of this package's compiled panels. */
object TextStyles {
    /**
     * The app font at [size] design units and [weight]; bit 1 of [defaults] keeps the weight at its
     * default (400), as the compiled callers mark it.
     */
    @JvmStatic
    fun sized(size: Int, weight: Int, defaults: Int): TextStyle = textStyle(size, if (defaults and 2 != 0) 400 else weight)
}
