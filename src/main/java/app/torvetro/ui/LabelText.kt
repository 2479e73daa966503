package app.torvetro.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.climate.theme.TextStyles2
import app.climate.theme.textMuted

/** A small muted label line (the playing app's name under the media row, a card's caption); [singleLine] cuts it with an ellipsis. */
@Composable
fun LabelText(text: String, singleLine: Boolean = true, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier = modifier,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        style = TextStyles2.label.copy(color = LocalAppColors.current.textMuted),
    )
}
