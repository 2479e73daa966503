package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.climate.theme.TextStyles2
import app.climate.theme.background
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.LocalAppColors

/**
 * A settings dialog: [title] and an optional [subtitle] above a scrolling [content] column, with a
 * close button that calls [onDismiss] (as does a tap outside or back).
 */
@Composable
fun SettingsDialog(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            Modifier.widthIn(max = (720 * 1.5f).dp)
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape((24 * 1.5f).dp))
                .background(colors.background)
                .padding(horizontal = (26 * 1.5f).dp, vertical = (22 * 1.5f).dp),
            verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp)
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1.0f)) {
                    Text(title, style = TextStyles2.hero.copy(color = colors.text))
                    if (subtitle != null) {
                        Text(subtitle, style = TextStyles2.caption.copy(color = colors.textMuted))
                    }
                }
                Text(
                    localize("genel.kapat"),
                    Modifier.clip(RoundedCornerShape((18 * 1.5f).dp))
                        .background(colors.surface)
                        .clickable(onClick = onDismiss)
                        .padding(horizontal = (16 * 1.5f).dp, vertical = (8 * 1.5f).dp),
                    style = TextStyles2.label.copy(color = colors.text)
                )
            }
            Column(
                Modifier.fillMaxWidth().weight(1.0f, false).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp),
                content = content
            )
        }
    }
}
