package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted
import app.i18n.AppLanguages

/**
 * A section's header: the title in small capitals in the muted colour, an optional value or unit at the end
 * (as the climate cards' headers), and a divider above it when [showDivider] separates it from the section before.
 */
@Composable
fun SectionHeader(title: String, value: String?, showDivider: Boolean = false) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        if (showDivider) {
            Spacer(Modifier.fillMaxWidth().padding(bottom = (12 / 1.5f).dp).height(1.dp).background(colors.border))
        }
        Row(
            Modifier.fillMaxWidth().padding(start = (16 / 1.5f).dp, top = (18 / 1.5f).dp, end = (16 / 1.5f).dp, bottom = (8 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Casing follows the app's language, as casing rules differ between locales.
            Text(
                title.uppercase(AppLanguages.current.locale),
                style = textStyle(14, 600).copy(color = colors.textMuted),
                modifier = Modifier.weight(1f),
                maxLines = 1,
            )
            value?.let { Text(it, style = textStyle(17, 500).copy(color = colors.text), maxLines = 1) }
        }
    }
}
