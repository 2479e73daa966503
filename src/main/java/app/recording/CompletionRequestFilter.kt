package app.recording

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.input.localize
import app.torvetro.ui.SettingsCard
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.ThemeStyle

/** The SISTEM tab's GORUNUM page (SettingsContentLambda mode 1, ordinal 6): night/day mode and theme. */
object CompletionRequestFilter {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SummaryScreen() {
        val context = LocalContext.current
        val kip by ThemeManager.kipFlow.collectAsState()
        val stil by ThemeManager.stilFlow.collectAsState()
        SettingsCard {
            Text(localize("ya.isik.baslik"))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (mode in LightMode.entries) {
                    FilterChip(
                        selected = kip == mode,
                        onClick = { ThemeManager.saveKip(context, mode) },
                        label = { Text(localize("ya.isik." + mode.key)) },
                    )
                }
            }
        }
        SettingsCard {
            Text(localize("ya.stil.baslik"))
            Text(localize("ya.stil.alt", "stil" to localize("tema." + stil.key)))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (style in ThemeStyle.entries) {
                    FilterChip(
                        selected = stil == style,
                        onClick = { ThemeManager.saveStil(context, style) },
                        label = { Text(localize("tema." + style.key)) },
                    )
                }
            }
        }
    }
}
