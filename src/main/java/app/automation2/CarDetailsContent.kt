/*
 * Renders one of two column layouts inside a caller-supplied ColumnScope, chosen by which
 * constructor built the object. The first constructor feeds a settings section view: invoke shows
 * category chips, then either a button panel for ActionCategory.TUS or that category's item chips
 * plus chips for the monitored signals in it, with a panel for the selected signal. Edits from
 * both panels are merged into the section and passed back through onChange. The second constructor
 * feeds a track view: a header row with title, legend and an optional clickable slope chip,
 * followed by a chart or an empty-state text filling the remaining height. invoke must run during
 * composition, and the caller owns the state objects.
 */
package app.automation2

import app.automation2.Kategori as ActionCategory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import charts.LegendItem
import charts.SlopeIcon
import charts.TrackChart
import charts.drawTrack
import charts.formatSlope
import app.input.localize
import panels.ButtonPanel
import panels.SignalPanel
import settings.AppSettings
import app.climate.theme.CarColorPalette
import app.torvetro.ui.LocalAppColors as LocalCarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.text

// Column content of the section card (variant 0) and of the track card (variant 1).
@Suppress("UNCHECKED_CAST")
class CarDetailsContent {
    /**
     * These untyped slots mean different things per variant, and invoke casts them back; each cast
     * must match what that variant's constructor stored, or it throws ClassCastException. Generic
     * casts such as List<ActionCategory> check only the outer type, which is why UNCHECKED_CAST is
     * suppressed.
     */
    private val variant: Int
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val callback: Any?
    private val state: Any?
    private val stateTwo: Any?
    private val showEmptyState: Boolean

    /**
     * Section-card constructor; the two MutableState objects themselves, not their values, reach
     * CategoryChips and SignalChips, so the caller has to keep them across recompositions.
     */
    constructor(
        settings: AppSettings,
        onChange: (SectionConfig) -> Unit,
        section: SectionConfig,
        categories: List<ActionCategory>,
        categoryState: MutableState<ActionCategory>,
        selectedSignalId: MutableState<String?>,
        showEmptyState: Boolean
    ) {
        variant = 0
        primary = settings
        secondary = onChange
        tertiary = section
        callback = categories
        state = categoryState
        stateTwo = selectedSignalId
        this.showEmptyState = showEmptyState
    }

    /**
     * Track-card constructor; slope lands in tertiary and the two series in state and stateTwo.
     */
    constructor(
        colors: CarColorPalette,
        title: String,
        slope: Double?,
        onSlopeClick: () -> Unit,
        showEmptyState: Boolean,
        speedSeries: List<*>,
        powerSeries: List<*>
    ) {
        variant = 1
        primary = colors
        secondary = title
        tertiary = slope
        callback = onSlopeClick
        this.showEmptyState = showEmptyState
        state = speedSeries
        stateTwo = powerSeries
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun invoke(scope: ColumnScope) {
        // Any variant other than 0 falls into the track branch; only 0 and 1 are ever assigned.
        when (variant) {
            0 -> {
                val categories = callback as List<ActionCategory>
                val categoryState = state as MutableState<ActionCategory>
                val selectedSignalId = stateTwo as MutableState<String?>
                // Spacing is 12 / 1.5 = 8 dp in both directions, the same for every chip row here.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                    verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)
                ) {
                    CategoryChips(categories, categoryState, selectedSignalId)
                }
                val section = tertiary as SectionConfig
                val onChange = secondary as (SectionConfig) -> Unit
                // The TUS category replaces the item chips and signal sections entirely with the
                // button panel.
                if (categoryState.value == ActionCategory.TUS) {
                    // The remembered lambda stays the same instance while onChange and section are
                    // unchanged, and merges the panel's update into section through mergeButtons
                    // before calling onChange.
                    ButtonPanel(
                        primary as AppSettings,
                        remember(onChange, section) { { updated -> onChange(section.mergeButtons(updated)) } }
                    )
                } else {
                    val categoryItems = AracKategoriYardimcisi.kategoriOgeleri(categoryState.value)
                    // An empty item list skips the FlowRow, so no blank row takes up spacing.
                    if (categoryItems.isNotEmpty()) {
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                            verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)
                        ) {
                            CategoryItems(categoryItems, primary as AppSettings, onChange, section, showEmptyState)
                        }
                    }
                    val selectedCategory = categoryState.value
                    // Rebuilt only when the selected category changes, keeping the catalog's
                    // order; a change in what getMonitoredSignals returns is not picked up until
                    // then.
                    val filteredSignals = remember(selectedCategory) {
                        val signals = ArrayList<ProductInfo>()
                        for (signal in SignalCatalog.getMonitoredSignals()) {
                            if (AracKategoriYardimcisi.kategoriyeGoreGetir(signal.signalCode) == categoryState.value) {
                                signals.add(signal)
                            }
                        }
                        signals
                    }
                    // The heading and signal chips appear only when at least one signal matches
                    // the category.
                    if (filteredSignals.isNotEmpty()) {
                        Text(
                            text = localize("oto5.zaman.degerler"),
                            style = TextStyles2.medium.copy(color = LocalCarColorPalette.current.primary)
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                            verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)
                        ) {
                            SignalChips(filteredSignals, selectedSignalId)
                        }
                        val selectedId = selectedSignalId.value
                        // A stored id whose signal is not in the current category resolves to
                        // null, so no panel shows; for example, picking a signal in one category
                        // and switching to another hides the panel while selectedSignalId still
                        // holds the old id.
                        val selectedSignal = if (selectedId == null) null else SignalCatalog.signalIcinBul(
                            selectedId
                        )?.takeIf { filteredSignals.contains(it) }
                        if (selectedSignal != null) {
                            // Same pattern as the button panel, but the update is merged through
                            // mergeSignal.
                            SignalPanel(
                                primary as AppSettings,
                                selectedSignal,
                                showEmptyState,
                                remember(onChange, section) { { updated -> onChange(section.mergeSignal(updated)) } }
                            )
                        }
                    }
                }
            }

            else -> {
                val colors = primary as CarColorPalette
                // Header spacing is 22 / 1.5 ≈ 14.7 dp.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((22 / 1.5f).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = localize("as.iz.baslik"),
                        maxLines = 1,
                        style = TextStyles2.medium.copy(color = colors.text)
                    )
                    LegendItem(localize("sr.hiz"), colors.primary)
                    LegendItem(localize("sr.guc"), colors.secondary)
                    // Takes the width left after the title and legends and packs the title and
                    // slope chip against the end, 20 / 1.5 ≈ 13.3 dp apart.
                    Row(
                        Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy((20 / 1.5f).dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = secondary as String,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles2.small.copy(color = colors.text)
                        )
                        val slope = tertiary as Double?
                        val formattedSlope = formatSlope(slope)
                        val slopeText = if (formattedSlope != null) {
                            localize("as.egim", "deger" to formattedSlope)
                        } else {
                            null
                        }
                        // The chip appears only when slope is non-null and formatSlope returns
                        // text for it; otherwise nothing is drawn in its place.
                        if (slope != null && slopeText != null) {
                            val slopeNote = localize("as.egim.not")
                            val onSlopeClick = callback as () -> Unit
                            // Clipping comes before clickable so the touch feedback is round;
                            // mergeDescendants makes icon and text one accessibility node
                            // described as slopeText followed by slopeNote.
                            Row(
                                Modifier
                                    .clip(CircleShape)
                                    .clickable(
                                        role = Role.Button,
                                        onClick = remember(onSlopeClick) { { onSlopeClick() } }
                                    )
                                    .padding(horizontal = (8 / 1.5f).dp)
                                    .semantics(
                                        mergeDescendants = true,
                                        properties = remember(slopeText, slopeNote) {
                                            { contentDescription = "$slopeText, $slopeNote" }
                                        }
                                    ),
                                horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SlopeIcon(slope, Modifier.size((26 / 1.5f).dp))
                                Text(
                                    text = slopeText,
                                    maxLines = 1,
                                    style = TextStyles2.small.copy(color = colors.accent)
                                )
                            }
                        }
                    }
                }
                // weight is an extension inside ColumnScope, so with(scope) is needed; the box
                // then fills the height left below the header.
                Box(
                    with(scope) { Modifier.weight(1f) }.fillMaxWidth().padding(top = (8 / 1.5f).dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (showEmptyState) {
                        Text(
                            text = localize("as.iz.bos"),
                            style = TextStyles2.small.copy(color = colors.text)
                        )
                    } else {
                        // The draw lambda is recreated only when either series or the palette
                        // changes.
                        TrackChart(
                            Modifier.fillMaxSize(),
                            remember(state, colors, stateTwo) {
                                { drawTrack(state as List<*>, colors, stateTwo as List<*>) }
                            }
                        )
                    }
                }
            }
        }
    }
}
