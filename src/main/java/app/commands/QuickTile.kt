package app.commands

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.LightingIcon
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.ui2.ComponentUtils
import screens.rememberBodyStatus

/**
 * The lights tile of the control row (as CarControlsScreen's "ya.isiklar" tile): the lights that
 * are on, "off" when every known light is off, a dash when none is read. A tap opens the body
 * panel with each light's state.
 */
@Composable
internal fun ComponentUtils.quickTile(b: ScreenState, modifier: Modifier) {
    val body = rememberBodyStatus(b.currentValue())
    val lights = listOf(
        body.hazard to "yko.isik.dortluAcik",
        body.leftTurn to "yko.isik.solAcik",
        body.rightTurn to "yko.isik.sagAcik",
        body.headlights to "yko.isik.farAcik",
    )
    val text = if (lights.any { it.first != null }) {
        val on = lights.filter { it.first == true }.map { localize(it.second) }
        if (on.isEmpty()) localize("ya.kapaliCalisan") else on.joinToString(", ")
    } else {
        "\u2014"
    }
    titledCard(localize("ya.isiklar"), text, LightingIcon, modifier, onClick = { onBodyCardClick(b) })
}
