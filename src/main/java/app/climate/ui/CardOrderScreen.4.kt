package app.climate.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.arac.byd.Dilink5Komutlari
import app.input.localize
import icons.CloseIcon
import icons.EditIcon
import icons.OpenAppIcon
import app.torvetro.ui.AppColors
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

// Sizes are written in design pixels and scaled down by 1.5.
internal object CardOrderScreen {

    @Composable
    internal fun ClimateSettingsPanel(
        k: ClimateController,
        colors: AppColors,
        onEdit: () -> Unit,
        onOpenByd: () -> Unit,
        onClose: () -> Unit
    ) {
        val state = k.state
        Column(Modifier.fillMaxSize()) {
            // Top bar: toggles, status line, edit and close buttons
            Row(
                Modifier.fillMaxWidth().height((64 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StatusLabel(state.powerOn, colors) { k.togglePower() }

                val icon = state.compressorIcon
                var compressor = state.compressorOn
                // The compressor toggle is hidden while a warning is shown or the platform blocks it
                if (state.warning != null || Dilink5Komutlari.platformEngeli("klimaKompresor") != null) {
                    // Set to null rather than false while a warning is shown or the platform
                    // reports a block. The toggle then gets no on/off value at all.
                    compressor = null
                }
                ToggleItem(icon, compressor, colors) { k.toggleCompressor() }

                var auto: Boolean? = state.autoMode.value
                // Auto mode is cleared only for a warning. A platform block on the compressor
                // leaves it unchanged.
                if (state.warning != null) auto = null
                renderSelectableChip(auto, colors) { k.toggleAutoMode() }

                val warning = state.warning
                // A warning takes the place of the status summary, so both never show at once.
                if (warning != null) {
                    Row(
                        Modifier
                            .padding(start = (18 / 1.5f).dp)
                            .weight(1f)
                            .height((48 / 1.5f).dp)
                            .clip(RoundedCornerShape((24 / 1.5f).dp))
                            .background(colors.warning.copy(alpha = 0.14f))
                            .padding(horizontal = (18 / 1.5f).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .size((10 / 1.5f).dp)
                                .clip(CircleShape)
                                .background(colors.warning)
                        )
                        Text(
                            warning,
                            Modifier.padding(start = (12 / 1.5f).dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle(15, 500).copy(color = colors.text)
                        )
                    }
                } else {
                    // If recirculation is null, the air label is left out of the summary.
                    val air = state.recirculation?.let { localize(if (it) "kl.icHava" else "kl.disHava") }
                    // The fan level is only shown while the climate is on
                    val fan = state.fanLevel
                        ?.takeIf { it > 0 && state.powerOn == true }
                        ?.let { localize("kl.fanSeviye", "n" to it) }
                    val front = localize("kl.onCam").takeIf { state.frontDefrost.value == true }
                    val rear = localize("kl.arkaCam").takeIf { state.rearDefrost.value == true }
                    // Only the present parts are joined with a middle dot, for example "air  ·
                    // fan  ·  front". If none are present the text is empty.
                    Text(
                        listOfNotNull(air, fan, front, rear).joinToString("  \u00b7  "),
                        Modifier.padding(start = (22 / 1.5f).dp).weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle(18, 450).copy(color = colors.textSecondary)
                    )
                }

                Spacer(Modifier.width((12 / 1.5f).dp))
                IconLabel(EditIcon, localize("kl.duzenle"), colors, false, onEdit)

                Box(
                    Modifier
                        .padding(start = (12 / 1.5f).dp)
                        .size((64 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(colors.buttonBackground)
                        .clickable(role = Role.Button, onClick = onClose)
                        .semantics { },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(CloseIcon, null, Modifier.size((26 / 1.5f).dp), tint = colors.text)
                }
            }

            // Seat controls on both sides of the climate panel
            Row(
                Modifier
                    .padding(top = (20 / 1.5f).dp)
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp)
            ) {
                // The weights 1 : 1.18 : 1 give the centre panel about 37% of the row after
                // spacing (1.18 / 3.18). Seat 1 is on the left and seat 2 on the right.
                SeatControls(k, colors, 1, Modifier.weight(1f))
                climatePanel(k, colors, Modifier.weight(1.18f))
                SeatControls(k, colors, 2, Modifier.weight(1f))
            }

            // Bottom bar: status text and the BYD climate shortcut
            Row(
                Modifier
                    .padding(top = (16 / 1.5f).dp)
                    .fillMaxWidth()
                    .height((48 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status becomes an empty string so the weighted slot still pushes the BYD
                // label and button to the right.
                Text(
                    state.statusText.value ?: "",
                    Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(15, 500).copy(color = colors.info)
                )
                Text(
                    localize("kl.byd"),
                    Modifier.padding(end = (14 / 1.5f).dp),
                    maxLines = 1,
                    style = textStyle(15, 400).copy(color = colors.textMuted)
                )
                IconLabel(OpenAppIcon, localize("kl.bydAc"), colors, false, onOpenByd)
            }
        }
    }

    @Composable
    internal fun ClimateDialog(
        k: ClimateController,
        duzen: List<Gun>,
        climateMode: Boolean,
        kaydet: (List<Gun>) -> Unit,
        bydKlima: () -> Unit,
        kapat: () -> Unit
    ) {
        val colors = LocalAppColors.current
        // The starting page is read from climateMode only on first composition. Later changes to
        // that parameter do not switch the shown page.
        val flag = remember { mutableStateOf(climateMode) }
        val appear = remember { Animatable(0f) }
        // The Unit key runs the fade-in once, when the dialog enters composition. The dialog
        // starts fully transparent because appear starts at 0.
        LaunchedEffect(Unit) {
            appear.animateTo(1f)
        }
        // 40 / 1.5 gives about 26.7 dp. The clip and the border use the same shape so the border
        // follows the rounded corners.
        val shape = RoundedCornerShape((40 / 1.5f).dp)
        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = appear.value }
                .clip(shape)
                .background(colors.surface.copy(alpha = 1.0f))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = if (colors.lightTheme) 0.35f else 0.035f),
                            Color.Transparent
                        )
                    )
                )
                .border(1.dp, colors.border, shape)
                .padding((28 / 1.5f).dp)
        ) {
            // Switches between the climate panel and the card order editor
            Crossfade(flag.value, animationSpec = tween(220), label = "klimaKip") { climate ->
                if (climate) {
                    // Edit switches the crossfade to the card order editor.
                    ClimateSettingsPanel(
                        k,
                        colors,
                        { flag.value = false },
                        bydKlima,
                        {
                            // The close button depends on how the dialog was opened. If it was
                            // opened in climate mode, it closes the whole dialog. Otherwise it
                            // returns to the card order editor.
                            if (climateMode) {
                                kapat()
                            } else {
                                flag.value = false
                            }
                        }
                    )
                } else {
                    // The editor's fourth callback returns to the climate page. The last one
                    // closes the dialog directly.
                    CardOrderEditor(duzen, colors, kaydet, { flag.value = true }, kapat)
                }
            }
        }
    }

}
