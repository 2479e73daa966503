/*
 * Draws one of four option panels, chosen by sectionIndex, on a rounded background from the color
 * scheme. Each panel is a column of buttons, one per option, and the option viewModel currently
 * holds is marked as selected. Each button's action is remembered per its keys.
 */
package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dimens.scaledPadding
import app.input.localize
import app.transfer.ContinuationAction

class ScreenSectionLambda(val settings: CamColorScheme, val viewModel: Layout2, val callback: (Layout2) -> Unit, val sectionIndex: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clipping before the background keeps the fill inside the rounded corners, and the radius
        // is 16 / 1.5, about 10.67 dp.
        val panel = scaledPadding(1.5f, 3, Modifier.clip(RoundedCornerShape((16f / 1.5f).dp)).background(settings.panelBackground, RectangleShape))
        // Any index other than 0, 1 or 2 shows the road-body panel.
        when (sectionIndex) {
            // Each enum panel passes its own code to ContinuationAction: 20 here, 21 for road
            // views and 22 for road bodies.
            0 -> Column(panel) { MovementKind.entries.forEach { scene -> showActionButton(0, remember(viewModel, scene, callback) { ContinuationAction(viewModel, scene, callback, 20) }, localize("dz.sahne.${scene.key}"), localize("dz.sahneSurus"), viewModel.scene == scene) } }
            // The first button is selected when roadWait is false and the second when it is true,
            // and toggle codes 1 and 2 tell them apart.
            1 -> Column(panel) { showActionButton(0, remember(viewModel, callback) { StateToggleAction(1, callback, viewModel) }, localize("dz.yoldaStudyo"), localize("dz.yoldaPark"), !viewModel.roadWait); showActionButton(0, remember(viewModel, callback) { StateToggleAction(2, callback, viewModel) }, localize("dz.yoldaBekle"), localize("dz.yoldaPark"), viewModel.roadWait) }
            2 -> Column(panel) { RoadView.entries.forEach { view -> showActionButton(0, remember(viewModel, view, callback) { ContinuationAction(viewModel, view, callback, 21) }, localize("dz.yoldaBakis.${view.key}"), localize("dz.yoldaBakis"), viewModel.roadView == view) } }
            else -> Column(panel) { RoadBody.entries.forEach { governor -> showActionButton(0, remember(viewModel, governor, callback) { ContinuationAction(viewModel, governor, callback, 22) }, localize("dz.yoldaGovde.${governor.key}"), localize("dz.yoldaGovde"), viewModel.roadBody == governor) } }
        }
    }
}
