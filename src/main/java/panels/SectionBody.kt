package panels

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.input.localize
import app.panel.ScreenLambdas
import app.recording.DetectionSettings
import app.torvetro.ui.SettingsRow

/**
 * Untitled card bodies of the panels, by kind. Kind 23 (the detection area's) is the hand-drawing row:
 * "draw by hand" with the number of drawn shapes; a tap opens the drawing panel (ScreenLambdas'
 * KAPAT_PANEL) in the screen's side panel, closed by the panel's own close.
 */
fun SectionBody(screen: ScreenState, kind: Int, settingsState: MutableState<Any?>): @Composable ColumnScope.() -> Unit = {
    val shapes = (settingsState.value as DetectionSettings).sekiller.size
    SettingsRow(
        localize("aa.elleCiz"),
        localize("aa.sekilSayisi", "n" to shapes),
        false,
        null,
        { screen.panel.show { ScreenLambdas.KAPAT_PANEL(screen.panel.onClose) } },
        null,
    )
}
