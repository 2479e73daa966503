package app.torvetro.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles
import app.climate.theme.text
import app.climate.theme.textMuted
import app.i18n.AppLanguages

/**
 * Heading above a settings card: the title in spaced capitals (upper-cased in the app language's
 * locale) and, when given, a short trailing note such as a unit.
 */
@Composable
fun SectionHeader(title: String, subtitle: String?) {
    val c = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().padding(start = (8 / 1.5f).dp, end = (8 / 1.5f).dp, top = (22 / 1.5f).dp, bottom = (8 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title.uppercase(AppLanguages.current.locale),
            Modifier.weight(1f),
            maxLines = 1,
            style = TextStyles.tracked(0.14f, 14, 600).copy(color = c.textMuted),
        )
        if (subtitle != null) {
            Text(subtitle, maxLines = 1, style = textStyle(16).copy(color = c.text))
        }
    }
}
