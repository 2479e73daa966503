package c3

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The text styles the permissions page (PermissionScreen) reads under their shrunk names, each one of [TextStyles2]. */
object l0_2 {
    /** The page's title and its all-granted line: the tiny style. */
    @JvmField val h: TextStyle = TextStyles2.tiny

    /** The page's buttons: the small style. */
    @JvmField val f: TextStyle = TextStyles2.small

    /** The car link's status line: the medium style. */
    @JvmField val g: TextStyle = TextStyles2.medium
}
