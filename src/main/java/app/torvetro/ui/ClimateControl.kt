/*
 * Builds the composable body of a climate card from the current page state, the target temperature
 * and optional command strings, and picks one of three layouts from the ordinal of the card kind.
 * Every tap is forwarded to the screen-state listener along with the command, the context and the
 * state holder, so the listener runs the command and the layout only renders. A missing target
 * temperature is shown as a dash. In each layout, every button gets a flag saying whether its
 * command string is non-null.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles
import app.consumption.ui.BydScreens
import app.input.localize

/**
 * Card content for the climate controls. The card kind picks a compact row,
 * a column, or the full layout with fan status, temperature and toggles.
 */
fun climateControl(
    targetTemperature: Double?,
    mode: CardKind,
    state: PageStateHolder,
    acCommand: String?,
    listener: ScreenState,
    context: Context,
    temperatureCommand: String?,
    style: AppColors,
    detailText: String?,
    description: String?,
    recirculationCommand: String?,
): @Composable ColumnScope.() -> Unit = {
    val formatTemperature = targetTemperature?.let { BydScreens.formatTemperature(it) } ?: "—"

    when (mode.ordinal) {
        // The choice depends on enum ordinals rather than named constants, so reordering the
        // constants in the card kind changes which layout a card gets. Any ordinal other than 1 or
        // 2 falls through to the full layout.
        1 -> {
            // The spacing is 10 / 1.5 ≈ 6.67 dp, and the same divide-by-1.5 scaling is applied to
            // every size in this function.
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both the label key and the highlighted state come from state.acOn == true, so an
                // unknown (null) A/C state renders as off.
                iconTextRow(
                    style,
                    AppIcons.climate,
                    localize(if (state.acOn == true) "dz.klimaKapat" else "dz.klimaAc"),
                    state.acOn == true,
                    Modifier.size((64 / 1.5f).dp),
                    acCommand != null,
                ) { listener.toggleAc(acCommand, context, state) }
                // The buttons are fixed squares of 64 / 1.5 ≈ 42.67 dp, with decrease on the left
                // and increase on the right.
                iconTextRow(
                    style,
                    AppIcons.minus,
                    localize("dz.sicaklikAzalt"),
                    false,
                    Modifier.size((64 / 1.5f).dp),
                    temperatureCommand != null,
                ) { listener.decreaseTemperature(temperatureCommand, targetTemperature, context, state) }
                // The weight of 1 makes the temperature take the width left over between the
                // fixed-size buttons. Tapping it opens the detail view with detailText, which may
                // be null.
                Text(
                    text = formatTemperature,
                    modifier = Modifier
                        .weight(1f)
                        .clickable(role = Role.Button) { listener.openDetail(detailText) },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyles.createStyle(-0.02f, 34, 450).copy(color = style.foreground),
                )
                // The current targetTemperature is passed to the increase and decrease callbacks,
                // even when it is null.
                iconTextRow(
                    style,
                    AppIcons.plus,
                    localize("dz.sicaklikArtir"),
                    false,
                    Modifier.size((64 / 1.5f).dp),
                    temperatureCommand != null,
                ) { listener.increaseTemperature(temperatureCommand, targetTemperature, context, state) }
            }
        }

        // The narrow column stacks A/C, increase, temperature and decrease from top to bottom, so
        // plus sits above the value here, unlike the left-to-right order of the row layout.
        2 -> {
            // Items are spaced at 8 / 1.5 ≈ 5.33 dp.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each of the three buttons has a weight of 1, so they share the height left after
                // the temperature text equally.
                iconTextRow(
                    style,
                    AppIcons.climate,
                    localize(if (state.acOn == true) "dz.klimaKapat" else "dz.klimaAc"),
                    state.acOn == true,
                    Modifier.fillMaxWidth().weight(1f),
                    acCommand != null,
                ) { listener.toggleAc(acCommand, context, state) }
                // The increase button is placed above the temperature in this layout.
                iconTextRow(
                    style,
                    AppIcons.plus,
                    localize("dz.sicaklikArtir"),
                    false,
                    Modifier.fillMaxWidth().weight(1f),
                    temperatureCommand != null,
                ) { listener.increaseTemperature(temperatureCommand, targetTemperature, context, state) }
                // The text has no weight, so it takes only the height it needs. Its style uses 26
                // where the row layout uses 34.
                Text(
                    text = formatTemperature,
                    modifier = Modifier.clickable(role = Role.Button) { listener.openDetail(detailText) },
                    maxLines = 1,
                    style = TextStyles.createStyle(-0.02f, 26, 450).copy(color = style.foreground),
                )
                // The decrease button is placed below the temperature in this layout.
                iconTextRow(
                    style,
                    AppIcons.minus,
                    localize("dz.sicaklikAzalt"),
                    false,
                    Modifier.fillMaxWidth().weight(1f),
                    temperatureCommand != null,
                ) { listener.decreaseTemperature(temperatureCommand, targetTemperature, context, state) }
            }
        }

        else -> {
            // The full layout has three parts: a tappable header, a stretching temperature row and
            // a fixed-height toggle row.
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            ) {
                // Tapping anywhere in the header opens the detail view, just as the temperature
                // text does.
                Box(Modifier.clickable(role = Role.Button) { listener.openDetail(detailText) }) {
                    // The fan level is only shown while the A/C is on
                    val fanLabel = detailText ?: state.fanLevel.value
                        ?.takeIf { state.acOn == true }
                        ?.let { localize("dz.fan", "n" to it) }
                    // Because the elvis operator applies to the whole safe-call chain, a non-null
                    // detailText is shown even when the A/C is off. If detailText is null and acOn
                    // is null, the label is null.
                    IconLabelRow(AppIcons.climate, description, fanLabel)
                }
                // A weight of 1 lets this row fill the height left by the header and the 37.33 dp
                // toggle row.
                Row(
                    Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This row reuses the 42.67 dp square buttons of the compact row.
                    iconTextRow(
                        style,
                        AppIcons.minus,
                        localize("dz.sicaklikAzalt"),
                        false,
                        Modifier.size((64 / 1.5f).dp),
                        temperatureCommand != null,
                    ) { listener.decreaseTemperature(temperatureCommand, targetTemperature, context, state) }
                    // This is the largest temperature text, with 48 in the style call compared
                    // with 34 and 26 in the other layouts.
                    Text(
                        text = formatTemperature,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(role = Role.Button) { listener.openDetail(detailText) },
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TextStyles.createStyle(-0.02f, 48, 450).copy(color = style.foreground),
                    )
                    // The increase command gets the same nullable target as in the other layouts.
                    iconTextRow(
                        style,
                        AppIcons.plus,
                        localize("dz.sicaklikArtir"),
                        false,
                        Modifier.size((64 / 1.5f).dp),
                        temperatureCommand != null,
                    ) { listener.increaseTemperature(temperatureCommand, targetTemperature, context, state) }
                }
                // The row height is 56 / 1.5 ≈ 37.33 dp, with 5.33 dp between the two toggles.
                Row(
                    Modifier.fillMaxWidth().height((56 / 1.5f).dp),
                    horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
                ) {
                    // The weight of 1 on each toggle splits the row width in half.
                    iconTextRow(
                        style,
                        AppIcons.climate,
                        localize(if (state.acOn == true) "dz.klimaKapat" else "dz.klimaAc"),
                        state.acOn == true,
                        Modifier.weight(1f).fillMaxHeight(),
                        acCommand != null,
                    ) { listener.toggleAc(acCommand, context, state) }
                    // The icon, the label key and the highlight all depend on airInside == true,
                    // so a null value shows the outside-air icon and label without highlighting.
                    iconTextRow(
                        style,
                        if (state.airInside == true) AppIcons.airInside else AppIcons.airOutside,
                        localize(if (state.airInside == true) "dz.o.ic" else "dz.o.dis"),
                        state.airInside == true,
                        Modifier.weight(1f).fillMaxHeight(),
                        recirculationCommand != null,
                    ) { listener.toggleRecirculation(recirculationCommand, context, state) }
                }
            }
        }
    }
}
