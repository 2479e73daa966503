package app.climate.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.accentBackground
import app.climate.theme.surface
import app.climate.theme.text
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** The bottom bar's shortcut cards, in the compiled form. */
internal object ShortcutViews {
    /**
     * A shortcut card: the app's picture (or the shortcut's vector icon) over its name. [active] cards are drawn on
     * the accent background; a card that is not [enabled] is dimmed. A tap runs [onClick], a long press
     * [onSecondary]; either may be absent (while the bar is loading both are).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun shortcutCard(
        button: ShortcutButton, colors: CarColorPalette, enabled: Boolean, active: Boolean, onClick: Function0<*>?,
        onSecondary: (() -> Unit)?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        Column(
            Modifier
                .alpha(if (enabled) 1f else 0.45f)
                .clip(RoundedCornerShape((18 / 1.5f).dp))
                .background(if (active) colors.accentBackground else colors.surface)
                .combinedClickable(
                    enabled = enabled && (onClick != null || onSecondary != null),
                    onLongClick = onSecondary,
                    onClick = { onClick?.invoke() },
                )
                .padding((10 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
        ) {
            val picture = button.painter
            val vector = button.color
            if (picture != null) {
                Image(picture, button.ad, Modifier.size((48 / 1.5f).dp))
            } else if (vector != null) {
                Icon(vector, button.ad, Modifier.size((48 / 1.5f).dp), tint = colors.text)
            }
            Text(button.ad, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(16, 500).copy(color = colors.text))
        }
    }
}
