/*
 * Draws one of four fixed text panels inside a column, picked by variant and coloured from the
 * given palette. The composable lambda is built once per instance, and invoke forwards the scope,
 * composer and change flags to it, so the class can be passed where column content taking those
 * three arguments is expected. Every string comes from localize, so the text shown depends on the
 * active locale.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.ui.ComposeHelpers
import app.climate.ui.StatusDot
import app.input.localize
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

class PanelContent(private val settings: CarColorPalette,private val variant: Int) : Function3<ColumnScope, Composer, Int, Unit> {

    // Composable body, run through its compiled (scope, composer, changed) form.
    private val content: @Composable ColumnScope.() -> Unit = {
        when (variant) {
            // Variant 0 puts a warning-tinted icon beside a title in one row, with a subtitle
            // below the row.
            0 -> {
                Row(horizontalArrangement = ComposeHelpers.scaledSpacing(16, 1.5f), verticalAlignment = Alignment.Top) {
                    Icon(imageVector = AppIcons.getLazyIcon27(), contentDescription = null, tint = settings.warning)
                    Text(
                        text = localize("dv.devredildi"),
                        style = TextStyles2.title.copy(color = settings.text)
                    )
                }
                Text(
                    text = localize("dv.devredildiAlt"),
                    style = TextStyles2.subtitle.copy(color = settings.textSecondaryColor)
                )
            }
            // Variant 1 shows a title over a muted body line.
            1 -> {
                Text(text = localize("gy.bos"), style = TextStyles2.title.copy(
                    color = settings.text))
                Text(text = localize("gy.bosAlt"), style = TextStyles2.body.copy(
                    color = settings.textMuted))
            }
            // Variant 2 shows a single body line in the secondary text colour.
            2 -> {
                Text(text = localize("kk.elle"), style = TextStyles2.body.copy(
                    color = settings.textSecondaryColor))
            }
            else -> {
                // Any other variant, including negative ones, lists four label and dot-colour
                // pairs: the first is warning, the second accent, and the last two muted.
                val items =
                    listOf(
                        Pair(localize("ys.s.politika.uyari"), settings.warning), Pair(localize(
                            "ys.s.politika.mesaj"), settings.accent), Pair(localize(
                            "ys.s.politika.istem"), settings.textMuted), Pair(localize(
                            "ys.s.politika.tamEkran"),
                            settings.textMuted)
                    )
                // Each pair becomes a row with a coloured dot followed by its label, and the rows
                // are centred vertically.
                items.forEach { (label, color) ->
                    Row(horizontalArrangement = ComposeHelpers.scaledSpacing(10, 1.5f), verticalAlignment = Alignment.CenterVertically) {
                        // 3 / 1.5 gives 2 dp of top padding, which shifts the dot slightly down
                        // from its centred position.
                        StatusDot(color, Modifier.padding(top = (3.toFloat() / 1.5f).dp))
                        Text(text = label, style = TextStyles2.body.copy(
                            color = settings.textSecondaryColor))
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit)(p1, p2, p3)
    }
}
