package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith

/**
 * One summary section of the rule editor (triggers, conditions, steps, settings): a card with the
 * section title over its summary lines; a tap opens that section for editing.
 */
object SummaryCard {

    /** For callers in the compiled form, which hand in the composer first. */
    @JvmStatic
    fun summarySection(changed: Int, composer: Composer, onClick: () -> Unit, title: String, items: List<String>) =
        composeWith(composer) { SummarySection(title, items, onClick) }

    @Composable
    fun SummarySection(title: String, items: List<String>, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape((20 * 1.5f).dp))
                .background(colors.surface)
                .clickable(onClick = onClick)
                .padding(horizontal = (22 * 1.5f).dp, vertical = (18 * 1.5f).dp),
            verticalArrangement = Arrangement.spacedBy((6 * 1.5f).dp)
        ) {
            Text(title, style = TextStyles2.heading.copy(color = colors.text))
            for (item in items) {
                Text(item, style = TextStyles2.body.copy(color = colors.textMuted))
            }
        }
    }
}
