package app.commands

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu
import app.trip.DigitalTwin

/** The compiled panel bodies under names that build them without drawing them. */
private typealias CamControlPanelBody = CamControlPanel
private typealias BagajPanelBody = BagajPanelContent

/**
 * The windows card's body (window list, close / vent / stop row) drawn in the card's column:
 * [positions] is each window's open percentage, [status] CamKontrolu's motion state.
 */
@Composable
internal fun ColumnScope.CamControlPanel(
    context: Context,
    state: ScreenState,
    positions: Map<CamKontrolu.Cam, Int?>,
    colors: CarColorPalette,
    allKnown: Boolean,
    anyOpen: Boolean,
    status: State<CamKontrolu.Durum>,
) {
    CamControlPanelBody(context, state, LinkedHashMap<Any?, Any?>(positions), colors, allKnown, anyOpen, status)
        .invoke(this, currentComposer, 0)
}

/** The doors card's body (lock row, trunk row and its last message) drawn in the card's column. */
@Composable
internal fun ColumnScope.BagajPanelContent(
    errorMessage: String?,
    colors: CarColorPalette,
    showLockControls: State<Boolean>,
    lockState: Boolean?,
    actions: ScreenState,
    context: Context,
    content: DigitalTwin,
    trunkOpen: Boolean?,
    trunkState: State<BagajKontrolu.Durum>,
) {
    BagajPanelBody(errorMessage, colors, showLockControls, lockState, actions, context, content, trunkOpen, trunkState)
        .invoke(this)
}

/**
 * The climate card's header action: the on/off tile (DashboardContentLambda's climate toggle), shown
 * while the local climate control is available ([yerel]); [refresh] runs after a switch.
 */
@Composable
internal fun DashboardContentLambda(
    yerel: State<Boolean>,
    acOn: Boolean?,
    context: Context,
    b: ScreenState,
    refresh: ConstantValue,
) {
    // collectAsState hands out its produced MutableState, the type the compiled toggle keeps.
    @Suppress("UNCHECKED_CAST")
    app.ui2.DashboardContentLambda(yerel as MutableState<Any?>, acOn, context, b, refresh)
        .invoke(Unit, currentComposer, 0)
}
