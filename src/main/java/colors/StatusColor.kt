package colors

import androidx.compose.runtime.Composer
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal

/**
 * The colour of a recording-history file status ("kc." legend), as a packed colour from the
 * theme's palette: file present = success, file no longer on the vehicle = warning, recording was
 * off = error, not verified (and anything else) = muted text.
 */
fun statusColor(status: String, composer: Composer): Long {
    val palette = (composer.consume(ThemeLocal.localTheme) as Theme).palette
    val color = when (status) {
        "dosya" -> palette.success
        "silindi" -> palette.warning
        "yok" -> palette.error
        else -> palette.textMuted
    }
    return color.value.toLong()
}
