package screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.input.localize
import app.torvetro.ui.Controls
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot
import components.DashCard
import components.TileRow
import components.batteryPercentText
import components.cellVoltageText
import components.freshSnapshot
import components.percentText
import app.commands.chargeLimit
import ui.TileData

// The overview and lock screens' parts in the compiled form: each takes the Composer and the change flags
// (and, where it has defaults, the compiled default mask) after its own arguments.

/** The park card over the overview (the car's last snapshot at [now]), closed by [onDismiss]. */
fun ConnectionBanner(vehicle: CarSnapshot?, now: Long, onDismiss: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) { ParkCard(vehicle, now, onDismiss, modifier) }

/** The overview's main card: [content] (a card-scope lambda) in a dashboard card. */
fun ContentCard(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
    composeWith(composer) { DashCard(modifier) { content.invoke(this, currentComposer, 0) } }

/** The lock screen's lock icon, in [tint] (a packed colour; bit 0 of [defaults]: the accent colour). */
fun LockIcon(tint: Long, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
    val color = if (defaults and 1 != 0) LocalAppColors.current.accent else Color(tint.toULong())
    Icon(Icons.Outlined.Lock, null, Modifier.size((72 / 1.5f).dp), tint = color)
}

/** The accent (main) action (a primary [Controls.PillButton]); a disabled button is drawn at 0.45 alpha and ignores taps. */
fun PrimaryButton(
    changed: Int,
    defaults: Int,
    composer: Composer,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: ImageVector?,
    text: String,
    enabled: Boolean,
) = Controls.PillButton(text, true, icon, modifier, false, enabled, onClick, composer, changed, 0)

/** The car's battery at a glance: charge, cell voltage and charge limit of its fresh snapshot at [now]. */
fun VehicleSummary(vehicle: CarSnapshot?, now: Long, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) {
        val fresh = freshSnapshot(vehicle, now)
        TileRow(
            listOf(
                TileData(localize("yko.pil"), batteryPercentText(fresh)),
                TileData(localize("yko.hucreGerilimi"), cellVoltageText(fresh)),
                TileData(localize("ya.sarjSiniri"), percentText(0, fresh?.chargeLimit())),
            ),
            modifier
        )
    }

/** [modifier] clipped to [shape]. */
fun clipRounded(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/** A duration (ms) in words ("5 min"). */
fun formatDuration(millis: Long): String = common.formatDuration(millis)

/** The flag in [state]. */
fun readBoolean(state: MutableState<Boolean>): Boolean = state.value
