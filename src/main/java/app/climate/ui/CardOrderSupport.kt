package app.climate.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.accent
import app.climate.theme.border as paletteBorder
import app.climate.theme.surface as paletteSurface
import app.input.localize
import app.torvetro.ui.CamColorScheme
import kotlinx.coroutines.flow.StateFlow
import app.climate.ui.cardorder.*

/*
 * Names CardOrderScreen's climate dialog and card-order editor call in this package: the
 * dialog's data (card keys, the bar settings it edits), the restart and semantics lambdas of the
 * compiled label, and the panels the dialog is built of.
 */

// ---- restart and semantics lambdas ----

/** The label's description block: the label text as its content description. */
class DescriptionLambda(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}

/** ClickableLabel's restart lambda: the same arguments with the caller's change bits. */
class ForwardingLambda(
    private val icon: ImageVector,
    private val text: String,
    private val colors: CamColorScheme,
    private val action: Function0<*>?,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CardOrderScreen.ClickableLabel(icon, text, colors, action, modifier, composer, changed or 1)
    }
}

// ---- the climate dialog's state and data ----

/** A card key on the climate bar ("surucu", "ac", "fan" ...); the dialog's layout is a list of them. */
typealias Gun = String

/** The state a dialog opened on its own keeps for its controller. */
typealias ClimateStore = ClimateState

/** The bar settings the climate dialog edits (its climate card order is [BottomBarSettings.klima]). */
val climateStatus: StateFlow<BottomBarSettings> get() = ClimateShortcuts.settingsFlow

/** The bar's width budget handed on with the picker request. */
val ConditionGroup.climateBudget: Int get() = value

/** Reads the climate settings and keeps them fresh while the dialog is shown (never returns). */
suspend fun ClimateController.connect(context: Context) = lockRetryLoop(context, this)

/** The ventilation-only chip's toggle (the chip draws the same level mark as the ventilation card). */
fun ClimateController.toggleAutoMode() = toggleVentilation()

/** True when the inner (recirculated) air is selected: the air inlet state setAirBlow writes. */
fun ClimateState.isEnabled(): Boolean? = enabled.value

// ---- composables of the climate dialog ----

/** The bar preview: the cards of [items] drawn as on the bar, without a session (no clicks). */
@Composable
fun CardBarPreview(items: List<String>, climate: ClimateState, colors: CamColorScheme, callbacks: ClimateCallbacks?) =
    settingList(items, climate, colors, callbacks)

/** The dialog opened from the bar: the climate panel first, its card order from the bar settings. */
@Composable
fun ClimateDialogContent(controller: ClimateController, context: Context, close: () -> Unit, settings: BottomBarSettings) =
    CardOrderScreen.ClimateDialog(
        controller,
        settings.klima,
        true,
        { order -> ClimateShortcuts.save(context, settings.copy(order = order)) },
        { ClimateShortcuts.openAirConditioning(context) },
        close,
    )

/**
 * The card-order editor of the dialog: save hands the new order on, cancel returns to the climate
 * page. The editor has no close button of its own. Its bar preview draws without live values.
 */
@Composable
fun CardOrderEditor(
    order: List<Gun>,
    colors: CarColorPalette,
    save: (List<Gun>) -> Unit,
    onClimate: () -> Unit,
    @Suppress("UNUSED_PARAMETER") close: () -> Unit,
) {
    val preview = remember { ClimateState() }
    CardOrderScreen.CardOrderScreen(preview, order, colors.asScheme(), save, onClimate)
}

/** The card look of the climate panels: rounded, on the surface, with a thin border. */
fun applyCardPadding(modifier: Modifier, colors: CarColorPalette): Modifier {
    val shape = RoundedCornerShape((24 / 1.5f).dp)
    return modifier.clip(shape).background(colors.paletteSurface).border(1.dp, colors.paletteBorder, shape)
}

/** A fan step button: the icon alone, the text as its description. */
@Composable
fun infoRow(icon: ImageVector, text: String, colors: CarColorPalette, action: () -> Unit) =
    CardOrderScreen.ClickableLabel(icon, text, colors.asScheme(), action, Modifier.width((92 / 1.5f).dp).fillMaxHeight(), currentComposer, 0)

/**
 * A round icon toggle of the top bar: accent when on, fill when off; an unknown (null) state
 * draws faded but stays clickable.
 */
@Composable
fun ToggleItem(icon: ImageVector, checked: Boolean?, colors: CarColorPalette, onClick: () -> Unit) {
    val scheme = colors.asScheme()
    val on = checked == true
    Row(
        Modifier
            .padding(start = (12 / 1.5f).dp)
            .height((64 / 1.5f).dp)
            .clip(RoundedCornerShape((32 / 1.5f).dp))
            .background(if (on) scheme.accent else scheme.fill)
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
                selected = on
            }
            .padding(horizontal = (20 / 1.5f).dp)
            .alpha(if (checked == null) 0.45f else 1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size((26 / 1.5f).dp), tint = if (on) scheme.inverted else scheme.foreground)
    }
}

/**
 * One seat side of the climate panel ([seat] 1 driver, 2 passenger): its temperature on the
 * ruler, then the seat heating and ventilation cards (levels 0..2, a tap steps them).
 */
@Composable
fun seatControls(k: ClimateController, scheme: CamColorScheme, seat: Int, modifier: Modifier) {
    val state = k.state
    val colors = scheme.asPalette()
    val temperature = if (seat == 1) state.driverSeatHeat.value else state.climateMode.value
    val disabled = state.acEnabled() == false || state.powerWarning() != null
    val heatKey = if (seat == 1) "koltukSurucu" else "koltukYolcu"
    val ventKey = if (seat == 1) "havaSurucu" else "havaYolcu"
    Column(
        applyCardPadding(modifier.fillMaxHeight(), colors).padding(horizontal = (26 / 1.5f).dp, vertical = (20 / 1.5f).dp),
        verticalArrangement = Arrangement.Top,
    ) {
        CardOrderScreen.SectionHeader(
            localize(if (seat == 1) "ae.cb.surucu" else "ae.cb.yolcu"),
            scheme,
            temperature?.let { "$it°" } ?: "—",
        )
        CardOrderScreen.RulerSlider(temperature, scheme, disabled) { k.setTemperature(seat, Math.round(it).toInt()) }
        Row(
            Modifier.padding(top = (10 / 1.5f).dp).fillMaxWidth().height((104 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        ) {
            CardOrderScreen.StatusCard(
                app.climate.theme.AppIcons.Seat, localize("kl.k.$heatKey"), state.seatValue(heatKey)?.let { it > 0 },
                scheme, Modifier.weight(1f),
            ) { k.cycleSeat(heatKey) }
            CardOrderScreen.StatusCard(
                app.climate.theme.AppIcons.AirFlow, localize("kl.k.$ventKey"), state.seatValue(ventKey)?.let { it > 0 },
                scheme, Modifier.weight(1f),
            ) { k.cycleSeat(ventKey) }
        }
    }
}
