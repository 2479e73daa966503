package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The compiled panels' scrolling column: the remembered scroll state and vertical scrolling ([Scrolls]). */
object ScrollSupport {
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState = Scrolls.remember(composer)

    @JvmStatic
    fun scrollable(modifier: Modifier, state: ScrollState): Modifier = Scrolls.scrollable(modifier, state)
}
