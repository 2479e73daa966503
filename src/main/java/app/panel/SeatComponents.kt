/*
 * Holds Compose building blocks for a settings panel, plus one dialog that connects them to
 * app-wide state. titledDialog collects four status flows and keeps three byte counters in
 * remembered long states. It also registers an activity-result launcher and passes all of these
 * into ScreenLambda, which becomes the content of ComponentUtils.titledPanel. optionList and
 * radioOption draw pill-shaped selectable choices using the shared text-style colors. usageBar
 * draws a segmented storage bar with a marker line, and formatBytes turns a byte count into GB or
 * MB text.
 */
package app.panel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate.theme.ResultHandler
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import app.recording.RecorderStatus
import app.recording.RecordingSettings
import app.recording.StorageMonitor
import app.recording.TransferStatus
import app.recording.VolumeMonitor
import app.climate.theme.ScreenLambda
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.ComponentUtils
import app.input.localize
import app.climate.theme.scaledSp

object SeatComponents {
    /**
     * Returns the current settings value; reading State.value inside composition subscribes the
     * caller to later changes.
     */
    fun readState(state: State<RecordingSettings>): RecordingSettings = state.value

    /**
     * Eight powers of two, from 512 (2^9) up to 65536 (2^16).
     */
    @JvmField
    val bufferSizes = listOf(512, 1024, 2048, 4096, 8192, 16384, 32768, 65536)

    @JvmStatic
    @Composable
    fun titledDialog(
        screenState: ScreenState,
        onDismiss: () -> Unit
    ) {
        val colors = TextStyles.defaultTextStyle.current
        val context = LocalContext.current
        // Each collectAsState call subscribes the dialog to a status flow, so any new emission
        // recomposes it.
        val storageState = StorageMonitor.state.collectAsState()
        val recorderState = RecorderStatus.state.collectAsState()
        val volumeState = VolumeMonitor.state.collectAsState()
        val transferState = TransferStatus.state.collectAsState()
        // The counters start at zero and survive recompositions; the same holder objects go to
        // StorageStatsEffect and to ScreenLambda, so a value written through one is read by the
        // other.
        val usedBytes = remember { mutableLongStateOf(0L) }
        val ownBytes = remember { mutableLongStateOf(0L) }
        val totalBytes = remember { mutableLongStateOf(0L) }
        // Keyed on Unit, this effect starts once when the dialog enters composition and is
        // cancelled when it leaves; a block rebuilt for a new context is not relaunched, because
        // the key never changes.
        LaunchedEffect(Unit, remember(context) { StorageStatsEffect(context, usedBytes, ownBytes, totalBytes) })
        // The launcher registration and its ResultHandler(23) are remembered, so they survive
        // recomposition; the launcher is handed to ScreenLambda below.
        val launcher = rememberLauncherForActivityResult(f.a_2(false, 2), remember { ResultHandler(23) })
        LaunchedEffect(Unit, remember { PanelEffect(2) })
        // Everything gathered above is passed to ScreenLambda by position, so this argument order
        // must match its constructor.
        ComponentUtils.titledPanel(
            title = localize("kk.baslik"),
            onDismiss = onDismiss,
            confirmLabel = localize("kk.alt"),
            content = ScreenLambda(
                colors, context, storageState, screenState, volumeState, recorderState,
                launcher, transferState, usedBytes, ownBytes, totalBytes
            )
        )
    }

    /** [optionList] in the compiled form (ListDispatcher): the changed flags and the composer come first. */
    @JvmStatic
    fun optionList(changed: Int, composer: androidx.compose.runtime.Composer, onSelect: (String) -> Unit, selected: String, options: List<Pair<String, String>>) =
        app.torvetro.ui2.composeWith(composer) { optionList(onSelect, selected, options) }

    /**
     * Draws a segmented control with one equal-width cell per option, filling the cell whose code
     * equals selected. A tap only reports the code through onSelect; nothing is stored here, so
     * the caller must pass the new code back as selected. An empty list leaves only the padded
     * track, and duplicate codes highlight every matching cell.
     */
    @Composable
    fun optionList(
        onSelect: (String) -> Unit,
        selected: String,
        options: List<Pair<String, String>>
    ) {
        val colors = TextStyles.defaultTextStyle.current
        // Every size is a number divided by 1.5, e.g. 26 / 1.5 ≈ 17.33 dp for the track corners
        // and 5 / 1.5 ≈ 3.33 dp for padding and gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape((26 / 1.5f).dp))
                .background(colors.dividerColor)
                .padding((5 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((5 / 1.5f).dp)
        ) {
            options.forEach { entry ->
                val (code, displayName) = entry
                val isSelected          = code == selected
                // weight(1f) shares the width evenly; with three options, each cell gets a third
                // of what is left after two 3.33 dp gaps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = (56 / 1.5f).dp)
                        .clip(RoundedCornerShape((22 / 1.5f).dp))
                        .background(if (isSelected) colors.primaryColor else Color.Transparent)
                        .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onSelect(code) })
                        .padding(horizontal = (8 / 1.5f).dp, vertical = (8 / 1.5f).dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label wraps to at most two lines and uses onPrimaryColor on the filled
                    // background.
                    Text(
                        displayName,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = TextStyles2.labelStyle.copy(
                            color = if (isSelected) colors.onPrimaryColor else colors.secondaryColor,
                            fontSize = scaledSp(17)
                        )
                    )
                }
            }
        }
    }

    /**
     * A single pill that sizes to its content; unlike optionList cells it reports Role.Button, and
     * onClick runs on every tap, even when already selected.
     */
    @JvmStatic
    @Composable
    fun radioOption(
        text: String,
        selected: Boolean = false,
        onClick: () -> Unit
    ) {
        val colors = TextStyles.defaultTextStyle.current
        Box(
            modifier = Modifier
                .heightIn(min = (52 / 1.5f).dp)
                .clip(RoundedCornerShape((26 / 1.5f).dp))
                .background(if (selected) colors.primaryColor else colors.dividerColor)
                .selectable(selected = selected, role = Role.Button, onClick = { onClick() })
                .padding(horizontal = (22 / 1.5f).dp, vertical = (10 / 1.5f).dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyles2.labelStyle.copy(
                    color = if (selected) colors.onPrimaryColor else colors.textColor,
                    fontSize = scaledSp(18)
                )
            )
        }
    }

    @JvmStatic
    @Composable
    fun usageBar(
        usedBytes: Long,
        ownBytes: Long,
        totalBytes: Long,
        markerPercent: Int
    ) {
        val colors        = TextStyles.defaultTextStyle.current
        val total         = totalBytes.toFloat()
        // Other usage leaves out own bytes and is clamped to 0..1. Own usage is then capped at
        // what remains, so the two segments together never pass the full bar. With used 60, own 20
        // and total 100: other is 0.4, remaining is 0.6 and own is 0.2.
        val otherFraction = ((usedBytes - ownBytes).coerceAtLeast(0L).toFloat() / total).coerceIn(0f, 1f)
        val remaining     = 1f - otherFraction
        val ownFraction   = (ownBytes / total).coerceIn(0f, remaining)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((20 / 1.5f).dp)
                .clip(RoundedCornerShape((10 / 1.5f).dp))
                .background(colors.dividerColor)
        ) {
            // Segments: other usage | own usage | free
            Row(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
                // Segments with zero weight are skipped, because Compose rejects weights that are
                // not positive.
                if (otherFraction > 0f) {
                    Box(modifier = Modifier.fillMaxHeight().weight(otherFraction).background(colors.primaryColor))
                }
                if (ownFraction > 0f) {
                    Box(modifier = Modifier.fillMaxHeight().weight(ownFraction).background(colors.tertiaryColor))
                }
                // Free space is what the two segments leave, 0.4 in the example above. The small
                // threshold drops a near-zero spacer left by float rounding.
                val freeFraction = remaining - ownFraction
                if (freeFraction > 0.0001f) {
                    Box(modifier = Modifier.fillMaxHeight().weight(freeFraction))
                }
            }
            // Thin marker at markerPercent (clamped to 1..99) of the width
            Row(modifier = Modifier.fillMaxSize()) {
                // The spacer weights position the 2 dp marker. markerPercent 30 gives 0.3 and 0.7,
                // while 150 is clamped to 99, giving 0.99 and 0.01. Clamping to 1..99 keeps both
                // weights positive.
                Box(modifier = Modifier.weight(markerPercent.coerceIn(1, 99) / 100f))
                Box(modifier = Modifier.width((3 / 1.5f).dp).fillMaxHeight().background(colors.secondaryColor))
                Box(modifier = Modifier.weight(1f - markerPercent.coerceIn(1, 99) / 100f))
            }
        }
    }

    // ── Format helpers ────────────────────────────────────────────────────────

    /** Byte count → "X GB" (≥1 GB) or "X MB". Uses DashboardComponents. */
    fun formatBytes(bytes: Long): String {
        val value = bytes.toDouble()
        // 1073741824 is 2^30 and 1.048576E6 is 2^20, so the units are binary. For example,
        // 1610612736 bytes gives 1.5 with GB, and 5242880 gives 5 with MB. Any count below 2^30,
        // including zero or a negative count, takes the MB branch.
        return if (bytes >= 1073741824L) {
            DashboardComponents.formatNumberWithUnit(value / 1.073741824E9, 1, "GB")
        } else {
            DashboardComponents.formatNumberWithUnit(value / 1.048576E6, 0, "MB")
        }
    }
}
