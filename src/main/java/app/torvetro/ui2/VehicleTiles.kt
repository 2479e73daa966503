package app.torvetro.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.InfoItem
import app.climate.theme.RejenLevel
import app.climate.theme.TextStyles2
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.LocalAppColors
import app.trip.CarSnapshot
import app.trip.DigitalTwin

/**
 * A tile of the vehicle screen's dock ([DockCard]) in the compiled calling form CarControlsScreen
 * uses: a null [tone] is the normal tone.
 */
fun ControlTile(
    title: String,
    subtitle: String,
    icon: ImageVector,
    modifier: Modifier,
    tone: RejenLevel?,
    holdToConfirm: Boolean,
    onLongClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeWith(composer) {
    DockCard(title, subtitle, icon, modifier, tone ?: RejenLevel.NORMAL, holdToConfirm, onLongClick, onSecondaryClick, onClick)
}

/** Whether the climate runs at [now] ([getAcStartState]); null while unread. */
fun climateOn(snapshot: CarSnapshot?, now: Long): Boolean? = getAcStartState(snapshot, now)

/** One light of the twin: its name ("ikiz." text) and whether it is on (null unread). */
data class LightStatus(val name: String, val on: Boolean?)

/** The twin's lights in its order: headlights, high beams, parking, left, right, hazard, stop. */
fun lightStatuses(twin: DigitalTwin): List<LightStatus> = listOf(
    LightStatus(localize("ikiz.far"), twin.headlights),
    LightStatus(localize("ikiz.uzunFar"), twin.highBeams),
    LightStatus(localize("ikiz.park"), twin.parkingLights),
    LightStatus(localize("ikiz.sol"), twin.leftIndicator),
    LightStatus(localize("ikiz.sag"), twin.rightIndicator),
    LightStatus(localize("ikiz.dortlu"), twin.fourWayHazard),
    LightStatus(localize("ikiz.stop"), twin.stopLights),
)

/** The vehicle screen's side panel card: [ComponentUtils.card] in its compiled calling form. */
fun GlassPanel(
    modifier: Modifier,
    onClick: (() -> Any?)?,
    contentPadding: PaddingValues?,
    spacing: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeWith(composer) {
    ComponentUtils.card(
        modifier,
        if (defaults.isDefault(1)) null else onClick,
        if (defaults.isDefault(2)) PaddingValues((24 / 1.5f).dp) else contentPadding!!,
        if (defaults.isDefault(3)) (12 / 1.5f).dp else spacing.dp,
    ) { content.invoke(this, currentComposer, 1) }
}

/** Figures laid out [columns] to a row, each its label over its value (in the value's own colour when it has one). */
fun InfoGrid(items: List<InfoItem>, modifier: Modifier, columns: Int, spacing: Float, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) {
        val colors = LocalAppColors.current
        val gap = (if (defaults.isDefault(3)) 16f else spacing).sdp
        Column(modifier, verticalArrangement = Arrangement.spacedBy(gap)) {
            for (row in items.chunked(columns.coerceAtLeast(1))) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap)) {
                    for (item in row) {
                        Column(Modifier.weight(1f)) {
                            Text(item.label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.note.copy(color = colors.textMuted))
                            Text(item.value, maxLines = 1, style = TextStyles2.heading.copy(color = item.valueColor ?: colors.text))
                        }
                    }
                    repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
