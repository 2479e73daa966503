package core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.composeWith

/** Small parts of the trip and panel cards, for compiled-form callers (composer, changed bits, default mask last). */
object Parts {
    /** [modifier] drawn at [alpha] (a dimmed panel). */
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** A text link in the accent colour; default mask bit 2: no [modifier]. */
    fun LinkButton(text: String, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val c = LocalAppColors.current
            val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
            Text(
                text,
                base.clickable(role = Role.Button, onClick = onClick).padding(horizontal = (12 / 1.5f).dp, vertical = (8 / 1.5f).dp),
                style = textStyle(19, 600).copy(color = c.accent),
            )
        }

    /** One trip figure: [value] (a text, or a number shown whole; a dash when unknown) with its [unit] over its [label]. */
    fun MetricCell(label: String, value: Any?, unit: String, composer: Composer, changed: Int) =
        composeWith(composer) {
            val shown = when (value) {
                null -> "\u2014"
                is Number -> DashboardComponents.formatNumber(value.toDouble(), 0)
                else -> value.toString()
            }
            val c = LocalAppColors.current
            Column(Modifier.padding(end = (24 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((2 / 1.5f).dp)) {
                Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)) {
                    Text(shown, style = textStyle(26, 600).copy(color = c.text))
                    if (unit.isNotEmpty()) Text(unit, style = textStyle(16).copy(color = c.textMuted))
                }
                Text(label, style = textStyle(16).copy(color = c.textMuted))
            }
        }
}
