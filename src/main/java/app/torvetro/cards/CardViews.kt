package app.torvetro.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.model.Vehicle
import app.torvetro.model.VehicleGroup
import app.torvetro.model.VehicleList

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object CardViews {
    /**
     * A section of cards: the section title with the group's name and car count; a click on the
     * title folds it (it starts as [CardSection.expanded]); [content] is drawn while open.
     */
    @JvmStatic
    @Composable
    fun sectionCard(section: CardSection, group: VehicleGroup, content: ComposableLambda) {
        var open by remember(section) { mutableStateOf(section.expanded) }
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().clickable(role = Role.Button) { open = !open }.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(section.title, Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Text(group.name + " (" + group.vehicles.size + ")", fontSize = 14.sp, maxLines = 1)
                Text(if (open) " ▾" else " ▸", fontSize = 16.sp)
            }
            if (open) content.invoke(currentComposer, 0)
        }
    }

    /** The car chooser: one row per car, the chosen one marked "●"; a click chooses ([onSelect]). */
    @JvmStatic
    @Composable
    fun vehicleSelector(list: VehicleList, onSelect: (Vehicle) -> Unit, modifier: Modifier) {
        Column(modifier) {
            for (vehicle in list.vehicles) {
                Row(
                    Modifier.fillMaxWidth().clickable(role = Role.RadioButton) { onSelect(vehicle) }.padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(if (vehicle.id == list.selectedId) "●" else "○", fontSize = 16.sp)
                    Text(vehicle.name, Modifier.padding(start = 10.dp), fontSize = 16.sp, maxLines = 1)
                }
            }
        }
    }

    /** A number shown as a field (whole numbers without decimals); dimmed when not [enabled]. */
    @JvmStatic
    @Composable
    fun numberField(value: Double, enabled: Boolean, modifier: Modifier) {
        Text(
            if (value == Math.rint(value)) value.toLong().toString() else "%.2f".format(value),
            modifier.alpha(if (enabled) 1f else 0.4f).padding(horizontal = 12.dp, vertical = 8.dp),
            fontSize = 18.sp,
            maxLines = 1,
        )
    }
}
