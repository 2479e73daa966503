package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.text
import app.consumption.ui.BydScreens
import app.i18n.AppLanguages
import app.input.localize
import app.recording.ProcessingResult
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/**
 * The value shown at the end of a signal-camera setting row, from the ProcessingResult in [state]:
 * 5 size ("%35"), 6 delay in seconds (1500 ms gives "1.5 s"), 7 speed limit ("sk.herHizda" for 0, else with the speed unit).
 */
fun ActionCallbackLambda(state: MutableState<*>, kind: Int): @Composable () -> Unit = {
    val settings = state.value as ProcessingResult
    val value = when (kind) {
        5 -> AppLanguages.formatPercent(0, settings.size.toDouble())
        6 -> "${settings.durationMs / 1000.0} s"
        else -> if (settings.speedLimit == 0) localize("sk.herHizda") else "${settings.speedLimit} ${BydScreens.speedUnit()}"
    }
    Text(value, style = textStyle(19, 500).copy(color = LocalAppColors.current.text))
}
