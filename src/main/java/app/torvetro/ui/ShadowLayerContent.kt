/*
 * Shows one vehicle's setting: in mode 0 a switch row for its shadowMode with a localized label,
 * and in any other mode a column holding a drawer button for the vehicle.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.automation2.OtomasyonTaslagi
import components.DrawerButton
import dimens.sizeFromIntFraction
import app.input.localize
import vehicles.VehicleItemData

class ShadowLayerContent(
    private val vehicle: VehicleItemData,
    private val content: (VehicleItemData) -> Unit,
    private val actions: OtomasyonTaslagi,
    private val mode: Int
) {
    @Composable
    fun invoke() {
        if (this.mode == 0) {
            var checked = vehicle.shadowMode
            val label = localize("v9.oto.golge")
            // Remembered on content, actions and vehicle, so recomposition reuses the same
            // callback until one of them changes.
            val callback = remember(content, actions, vehicle) { VehicleSettingCallback(vehicle, content, actions, 2) }
            settingSwitchRow(checked, label, onCheckedChange = callback)
        } else {
            Column(verticalArrangement = sizeFromIntFraction(14, 1.5f)) {
                // Keyed only on content and actions, so a changed vehicle alone keeps the earlier
                // callback.
                val callback = remember(content, actions) { ActionReference(0, content, actions) }
                DrawerButton(vehicle, callback, true)
            }
        }
    }
}
