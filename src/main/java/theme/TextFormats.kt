package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** Text styles and sizes of the recording list (compiled callers pass their composer). */
object TextFormats {
    @JvmStatic
    fun bodyStyle(composer: Composer): TextStyle = TextStyles2.body

    @JvmStatic
    fun captionStyle(composer: Composer): TextStyle = TextStyles2.caption

    /** A file size in GB or MB (the recordings screen's formatSize). */
    @JvmStatic
    fun formatSize(bytes: Long): String = app.torvetro.ui.formatSize(bytes)
}
