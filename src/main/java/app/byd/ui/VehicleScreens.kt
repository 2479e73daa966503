/*
 * Builds the vehicle settings screen in Compose: an image preview that changes frame on horizontal
 * drags, a plate editor with a hide-plate switch, and a hue and clarity picker for a tone color.
 * VehicleSettingsScreen loads the stored vehicle, reads AracKimligi.bilgi to pick an image catalog
 * config, and passes one shared save callback down to the sections. Each section edits a copy of
 * BydVehicleEntity and hands it to that callback, which writes only when the copy differs from the
 * current vehicle. MultiSelectSection, SelectableSection and ColorSwatch are reusable chip and
 * swatch pieces that the screen itself does not use.
 */
package app.byd.ui

import android.graphics.Color as AndroidColor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import app.byd.components.ImagePlaceholder
import app.byd.components.SettingsPage
import app.byd.components.WButton
import app.climate.shared.rememberSceneSelection as rememberResolvedAsset
import app.input.localize
import app.byd.image.VehicleAssetItem
import app.byd.image.VehicleImageCatalog
import app.byd.image.VehicleImageConfig
import app.byd.theme.LocalBydTheme
import app.byd.theme.accentColor
import app.byd.theme.bodyTextStyle
import app.byd.theme.labelTextStyle
import app.byd.theme.mutedColor
import app.byd.theme.textColor
import app.byd.vehicle.BydVehicleEntity
import app.byd.vehicle.currentVehicle
import app.byd.vehicle.loadVehicle
import app.byd.vehicle.saveVehicle

import app.torvetro.arac.veri.AracKimligi

import kotlin.enums.EnumEntries

// Preset tone colors as RGB without alpha
val toneColorPresets = listOf(
    11740702, 14705947, 15911244, 3046706, 1018765, 1985975, 1780298,
    5974662, 12720219, 6111287, 10133670, 2830131,
)

@Composable
fun VehicleSettingsScreen() {
    val context = LocalContext.current
    // Keyed on the context, so the load runs when the screen enters composition and again only if
    // the context changes; currentVehicle() below is read on every recomposition and picks up the
    // loaded value.
    LaunchedEffect(context) { loadVehicle(context) }
    val vehicle = currentVehicle()
    val info by AracKimligi.bilgi.collectAsState()
    val imageConfig = VehicleImageCatalog.configFor(info.model)
    // The asset list is rebuilt only when the config changes, that is, when info.model maps to a
    // different config.
    val localAssets = remember(imageConfig) { VehicleImageCatalog.localAssets(context, imageConfig) }
    // Falls back to the first local asset when the stored key is not among them
    val selectedAsset = VehicleAssetItem.fromKey(info.imageKey).takeIf { it in localAssets }
        ?: localAssets.first()
    // Every section saves through this guard, so a switch or slider that produces an entity equal
    // to the current one causes no write.
    val save: (BydVehicleEntity) -> Unit = { updated ->
        if (updated != vehicle) saveVehicle(context, updated)
    }
    SettingsPage(Modifier.fillMaxWidth(), null) {
        ImagePreview(imageConfig, selectedAsset, localAssets)
        PlateSection(vehicle, save)
        ColorToneSection(vehicle) { color -> save(vehicle.copy(colorToneColor = color)) }
    }
}

/**
 * Chip group for picking any number of enum values; a chip shows as selected when its value is in
 * the set, and a click only reports the value, leaving the caller to add or remove it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <E : Enum<E>> MultiSelectSection(
    title: String,
    options: EnumEntries<E>,
    selected: Set<E>,
    label: (E) -> String,
    onToggle: (E) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, style = labelTextStyle())
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { option ->
                FilterChip(
                    selected = option in selected,
                    onClick = { onToggle(option) },
                    label = { Text(label(option)) },
                )
            }
        }
    }
}

@Composable
fun ImagePreview(
    config: VehicleImageConfig,
    selectedLocal: VehicleAssetItem?,
    assets: List<VehicleAssetItem>,
) {
    val context = LocalContext.current
    // The config, the preferred local asset and the asset list are resolved into the asset to draw
    // plus its info; either part may be null.
    val (asset, assetInfo) = rememberResolvedAsset(config, selectedLocal, assets)
    val imageRoot = config.rootPath
    // With no root path or no asset the preview draws nothing at all, not even the placeholder.
    if (imageRoot == null || asset == null) return
    // Starting frame is taken from the frame file name
    val frame = remember { mutableStateOf("007.webp".substringBefore('.').toInt()) }
    // Keyed on the asset and its info, so switching assets clears the bitmap and the placeholder
    // shows until the new frame loads.
    val preview = remember(asset, assetInfo) { mutableStateOf<ImageBitmap?>(null) }
    // Runs again on every frame change; Compose cancels the previous load when a key changes, so a
    // slow earlier frame cannot overwrite a newer one.
    LaunchedEffect(asset, assetInfo, frame.value) {
        preview.value = VehicleImageCatalog.loadFrame(context, imageRoot, asset, assetInfo, frame.value)
    }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so the gesture handler is set up once; it works on the remembered state
    // objects and so always sees the current frame and offset.
    val dragModifier = Modifier.pointerInput(Unit) {
        detectHorizontalDragGestures { _, dragAmount ->
            dragOffset.floatValue += dragAmount
            // The accumulated drag offset is passed as the state object, not its value, together
            // with the current frame to compute the next frame number.
            frame.value = VehicleImageCatalog.frameForDrag(frame.value, dragOffset)
        }
    }

    // Image and placeholder share the 2.625 aspect ratio, so a 400dp-wide row is about 152dp tall
    // in both cases and the layout does not jump when the bitmap arrives; only the image takes
    // drag input.
    preview.value?.let { bitmap ->
        Image(
            bitmap = bitmap,
            contentDescription = localize("gr.onizleme"),
            modifier = Modifier.fillMaxWidth().aspectRatio(2.625f).then(dragModifier),
        )
    } ?: ImagePlaceholder(Modifier.fillMaxWidth().aspectRatio(2.625f))
}

@Composable
fun PlateSection(
    vehicle: BydVehicleEntity,
    save: (BydVehicleEntity) -> Unit,
) {
    val originalPlate = vehicle.plate
    // Keyed on the stored plate, so after a save changes the plate the field resets to the new
    // value, dropping any unsaved edit.
    val editingPlate = remember(vehicle.plate) { mutableStateOf(originalPlate) }
    Column(
        modifier = Modifier.padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(localize("gr.plaka"), style = labelTextStyle())
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = editingPlate.value,
                onValueChange = { editingPlate.value = it },
                modifier = Modifier.weight(1f),
                textStyle = bodyTextStyle(),
                placeholder = { Text(localize("gr.plaka")) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                ),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = accentColor(),
                    unfocusedBorderColor = mutedColor(),
                    focusedTextColor = textColor(),
                    unfocusedTextColor = textColor(),
                    cursorColor = accentColor(),
                ),
            )
            // The button appears only when the trimmed text differs from the stored plate; typing
            // "AB 12 " over a stored "AB 12" shows no button, and the saved value is always
            // trimmed.
            if (editingPlate.value.trim() != originalPlate) {
                WButton(
                    localize("gr.plakaKaydet"),
                    onClick = { save(vehicle.copy(plate = editingPlate.value.trim())) },
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(localize("gr.plakaGizle"), style = bodyTextStyle())
                Text(localize("gr.plakaNot"), style = labelTextStyle())
            }
            // The switch state comes straight from the stored entity, so it moves only after the
            // save takes effect.
            Switch(
                checked = vehicle.plateHidden,
                onCheckedChange = { hidden -> save(vehicle.copy(plateHidden = hidden)) },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = accentColor(),
                    checkedThumbColor = LocalBydTheme.current.colors.onPrimary,
                ),
            )
        }
    }
}

@Composable
fun ColorSwatch(
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A selected swatch gets a 3dp border in the primary color; an unselected one gets a 1dp
    // outline border.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color)
            .border(
                width = if (selected) 3.dp else 1.dp,
                color = if (selected) LocalBydTheme.current.colors.primary else LocalBydTheme.current.colors.outline,
                shape = CircleShape,
            )
            .clickable(onClick = onClick),
    )
}

/**
 * Single-choice version of the chip group: selected is compared with == against each option, so
 * null or a value of another type leaves every chip unselected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <E : Enum<E>> SelectableSection(
    title: String,
    options: EnumEntries<E>,
    selected: Any?,
    label: (E) -> String,
    onSelected: (E) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, style = labelTextStyle())
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onSelected(option) },
                    label = { Text(label(option)) },
                )
            }
        }
    }
}

@Composable
fun ColorToneSection(
    vehicle: BydVehicleEntity,
    onToneChange: (Int) -> Unit,
) {
    val persistedColor = vehicle.colorToneColor
    // The stored color is RGB without alpha, so full alpha is ORed in before the HSV split; when
    // no color is stored the fixed default is used.
    val hsvTriple = remember(persistedColor) {
        val hsv = FloatArray(3)
        AndroidColor.colorToHSV((persistedColor ?: 1985975) or 0xff000000.toInt(), hsv)
        hsv
    }
    // Hue and clarity keep local slider state that restarts from the stored color whenever that
    // color changes.
    val hue = remember(persistedColor) { mutableFloatStateOf(hsvTriple[0]) }
    // Clarity is clamped to 0.12..1, the same range as its slider, so a very dark stored color
    // starts at 0.12.
    val clarity = remember(persistedColor) { mutableFloatStateOf(hsvTriple[2].coerceIn(0.12f, 1f)) }
    // Saturation has no slider; it follows the saved color
    val saturation = if (persistedColor == null) 0.72f else hsvTriple[1].coerceAtLeast(0.05f)
    // Alpha is masked off to match the stored RGB form; the preview circle adds it back.
    val currentColor = AndroidColor.HSVToColor(floatArrayOf(hue.floatValue, saturation, clarity.floatValue)) and 0xffffff
    val sliderColors = SliderDefaults.colors(
        thumbColor = LocalBydTheme.current.colors.primary,
        activeTrackColor = LocalBydTheme.current.colors.primary,
        inactiveTrackColor = LocalBydTheme.current.colors.surfaceVariant,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color(currentColor.toLong() or 0xff000000))
                .border(1.dp, LocalBydTheme.current.colors.outline, CircleShape),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(localize("gr.ton"), style = labelTextStyle())
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(6.dp)
                    .clip(CircleShape)
                    .background(
                        // Hue strip in 60° steps around the color wheel
                        Brush.horizontalGradient(
                            (0..6).map { step ->
                                val stepHue = step * 60f % 360f
                                // Steps 0..6 give hues 0, 60 and so on up to 300, then 360 % 360 =
                                // 0, so the strip starts and ends on the same red.
                                Color.hsv(stepHue, 0.8f, 0.9f)
                            },
                        ),
                    ),
            )
            val hueValue = hue.floatValue
            // Dragging only updates local state; the color is sent up once, when the drag ends,
            // using the current hue, the fixed saturation and the current clarity.
            Slider(
                value = hueValue,
                onValueChange = { hue.floatValue = it },
                valueRange = 0f..359f,
                onValueChangeFinished = {
                    onToneChange(
                        AndroidColor.HSVToColor(floatArrayOf(hue.floatValue, saturation, clarity.floatValue)) and 0xffffff,
                    )
                },
                colors = sliderColors,
            )
            Text(localize("gr.aciklik"), style = labelTextStyle())
            val clarityValue = clarity.floatValue
            // Like the hue slider, this saves only when the change finishes, combining its value
            // with the current hue and saturation.
            Slider(
                value = clarityValue,
                onValueChange = { clarity.floatValue = it },
                valueRange = 0.12f..1f,
                onValueChangeFinished = {
                    onToneChange(
                        AndroidColor.HSVToColor(floatArrayOf(hue.floatValue, saturation, clarity.floatValue)) and 0xffffff,
                    )
                },
                colors = sliderColors,
            )
        }
    }
}
