package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath
import app.climate.theme.AppIcons
import app.recording.ModifierExtensions
import app.torvetro.ui.BatteryScreens
import app.torvetro.ui.CamColorScheme

// Draws one control cell: a label, an indicator or an icon chosen by the control's name.
// Unknown names draw nothing.
@Composable
fun renderControl(name: String, colors: CamColorScheme, sizeSp: Int, has2Zone: Boolean) {
    when (name) {
        "surucu", "yolcu" -> {
            // Driver and passenger cells draw only with two zones; otherwise the cell stays empty.
            if (has2Zone) Text("22°", style = BatteryScreens.tabularTextStyleDefault(28, 400, 4).copy(color = colors.foreground))
        }
        "havalandirma" -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Sizes are sp values divided by 1.5f. For example, sizeSp 30 gives a 22×17 dp
            // indicator.
            GaugeDrawing.drawLevelIndicator(colors.foreground, Modifier.size((1.1f * sizeSp / 1.5f).dp, (sizeSp * 0.85f / 1.5f).dp))
            Text("ONLY", modifier = Modifier.padding(start = LayoutMath.ratioOf(1.5f, 3)), style = BatteryScreens.tabularTextStyle(0.04f, if (sizeSp >= 30) 14 else 11, 500).copy(color = colors.foreground))
        }
        "yon" -> GaugeDrawing.drawDirectionIndicator(1, colors.foreground, colors.inverted, colors.secondary, Modifier.size((1.4f * sizeSp / 1.5f).dp, (sizeSp * 1.1f / 1.5f).dp))
        "sync" -> Text("SYNC", style = BatteryScreens.tabularTextStyle(0.02f, if (sizeSp >= 30) 20 else 15, 600).copy(color = colors.foreground))
        "kompresor" -> Icon(IconBuilder.compressorIcon, null, modifier = LayoutMath.sizedBox(sizeSp, 1.5f, Modifier, (sizeSp * 0.875f / 1.5f).dp), tint = colors.foreground)
        else -> {
            val icon: ImageVector? = when (name) {
                "havaYolcu" -> AppIcons.AirFlow
                "koltukYolcu" -> AppIcons.Seat
                "arkaBuz" -> AppIcons.RearDefrost
                "havaSurucu" -> AppIcons.AirFlow
                "ac" -> AppIcons.AirConditioner
                "fan" -> AppIcons.Fan
                "hava" -> AppIcons.ArrowForwardIos
                "onBuz" -> AppIcons.FrontDefrost
                "direksiyon" -> AppIcons.Steering
                "koltukSurucu" -> AppIcons.Seat
                "bydKlima" -> AppIcons.ClimateControl
                else -> null
            }
            if (icon != null) {
                // Air-flow icons take the selected colour, while seat and steering icons take the
                // warning colour.
                val tint = when (name) {
                    "havaYolcu", "havaSurucu" -> selectedColor(colors)
                    "koltukYolcu", "direksiyon", "koltukSurucu" -> colors.warning
                    else -> colors.foreground
                }
                // Keyed on name so the layer lambda stays the same across recompositions. Names
                // ending in "Yolcu" are mirrored horizontally, so passenger icons face the other
                // way from the driver ones.
                val layer = remember<GraphicsLayerScope.() -> Unit>(name) {
                    { scaleX = if (name.endsWith("Yolcu")) -1f else 1f }
                }
                // For example, sizeSp 30 gives a 20 dp icon.
                Icon(icon, null, modifier = Modifier.size((sizeSp.toFloat() / 1.5f).dp).graphicsLayer(layer), tint = tint)
            }
        }
    }
}

// A clickable chip; a null selection state draws it faded.
@Composable
fun renderSelectableChip(sel: Boolean?, colors: CamColorScheme, onClick: () -> Unit) {
    // Null and false both count as unselected for the background and text colours.
    val isSelected = sel == true
    val chipModifier = LayoutMath.sizedHeight(1.5f, 32, LayoutMath.sizedWidth(1.5f, 64, Modifier.padding(start = (12f / 1.5f).dp)))
        .background(if (isSelected) colors.inverted else colors.fill, RectangleShape)
        .clickable(role = Role.Button, onClick = onClick)
    // Keyed on sel so the semantics block is rebuilt only when the state changes. Null reports as
    // not selected.
    val semanticsBlock = remember<SemanticsPropertyReceiver.() -> Unit>(sel) {
        { selected = sel == true }
    }
    // A null state fades the chip to 0.45 alpha but leaves it clickable. True and false both draw
    // at full alpha.
    val rowModifier = ModifierExtensions.withAlpha(
        LayoutMath.paddedRow(22, 1.5f, chipModifier.semantics(mergeDescendants = false, properties = semanticsBlock), 0.dp, 2),
        if (sel == null) 0.45f else 1.0f
    )
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        val tc = if (isSelected) colors.onInverted else colors.foreground
        GaugeDrawing.drawLevelIndicator(tc, LayoutMath.sizedBox(26, 1.5f, Modifier, LayoutMath.ratioOf(1.5f, 32)))
        Text("ONLY", modifier = Modifier.padding(start = LayoutMath.ratioOf(1.5f, 8)), maxLines = 1, style = BatteryScreens.tabularTextStyle(0.04f, 18, 600).copy(color = tc))
    }
}
