package glass

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith
import app.trip.Appearance
import app.trip.ModelInfo
import app.trip.VehicleParser
import paint.PaintColor

/** The vehicle look editor's controls ("gr."), in the compiled form its panel calls. */
object GlassControls {
    private fun rgbColor(rgb: Int?): Color = if (rgb == null) Color.Transparent else Color(0xFF000000.toInt() or (rgb and 0xFFFFFF))

    /**
     * The preview line of the look ("gr.onizleme"): the car's model with a swatch and the name of
     * the chosen paint ([selected], one of the model's [colors]).
     */
    @JvmStatic
    fun ColorPicker(model: ModelInfo, selected: PaintColor?, colors: List<*>, composer: Composer, changed: Int) =
        composeWith(composer) {
            val palette = LocalAppColors.current
            Column(verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)) {
                Text(localize("gr.onizleme"), style = textStyle(16).copy(color = palette.textMuted))
                Row(horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
                    if (selected != null && colors.contains(selected)) {
                        Box(Modifier.size((28 / 1.5f).dp).background(rgbColor(selected.rgb), CircleShape).border(1.dp, palette.border, CircleShape))
                    }
                    val name = AracKimligi.modelAdi(model.modelName)
                    Text(if (selected == null) name else name + " \u00b7 " + selected.label, style = textStyle(19, 500).copy(color = palette.text))
                }
            }
        }

    /**
     * The tone of the look's own body colour ("gr.ton"), shown while it has one: a hue slider whose
     * value goes to [onTone] as RGB.
     */
    @JvmStatic
    fun TintSection(config: Appearance, onTone: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val rgb = config.renk
            if (rgb != null) {
                val hsv = FloatArray(3)
                android.graphics.Color.colorToHSV(rgb, hsv)
                Column {
                    Text(localize("gr.ton"), style = textStyle(17, 500).copy(color = LocalAppColors.current.text))
                    Slider(
                        value = hsv[0],
                        onValueChange = { hue -> onTone(Color.hsv(hue, 0.55f, 0.6f).toArgb() and 0xFFFFFF) },
                        valueRange = 0f..359f,
                    )
                }
            }
        }

    /** [title] over a row of chips, one per option of [entries] (named by [label]); a tap hands the option to [onPick]. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun EnumOptions(title: String, entries: List<*>, selected: Any?, label: (Any?) -> String, onPick: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column(verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                Text(title, style = textStyle(17, 500).copy(color = LocalAppColors.current.text))
                FlowRow(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                    for (option in entries) SelectChip(label(option), option == selected) { onPick(option) }
                }
            }
        }

    /** As [EnumOptions] for a set: a tap adds or removes the option and hands the new set to [onPick]. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun EnumMultiOptions(title: String, entries: List<*>, selected: Set<*>, label: (Any?) -> String, onPick: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column(verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                Text(title, style = textStyle(17, 500).copy(color = LocalAppColors.current.text))
                FlowRow(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                    for (option in entries) {
                        val on = option in selected
                        SelectChip(label(option), on) { onPick(if (on) selected - option else selected + option) }
                    }
                }
            }
        }

    /**
     * The plate ("gr.plaka", example "gr.plakaOrnek", note "gr.plakaNot") in its canonical form, and
     * whether to hide it ("gr.plakaGizle"); each change goes to [onChange] as the new look.
     */
    @JvmStatic
    fun NoteField(config: Appearance, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val palette = LocalAppColors.current
            Column(verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                OutlinedTextField(
                    value = config.plaka,
                    onValueChange = { onChange(config.copy(plaka = VehicleParser.normalizePlate(it))) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(localize("gr.plaka")) },
                    placeholder = { Text(localize("gr.plakaOrnek")) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(localize("gr.plakaGizle"), Modifier.weight(1f), style = textStyle(17).copy(color = palette.text))
                    Switch(checked = config.plakaGizli, onCheckedChange = { onChange(config.copy(plakaGizli = it)) })
                }
                Text(localize("gr.plakaNot"), style = textStyle(16).copy(color = palette.textMuted))
            }
        }
}
