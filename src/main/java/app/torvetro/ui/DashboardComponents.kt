package app.torvetro.ui

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Dashboard panel helpers. */
object DashboardComponents {
    @JvmStatic
    fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** A label as the settings search compares it ([normalizeSearchText]); SortKeyComparator ranks entries by it. */
    @JvmStatic
    fun normalize(text: String): String = text.normalizeSearchText()

    /** The spoken size of a grid card, in cells ("2×1"), as the size choices describe themselves. */
    @JvmStatic
    fun buildSizeLabel(place: Place): String = "${place.width}\u00d7${place.height}"

    /** A settings-list row ([SettingsRow]): title, optional [text] under it, a divider above it when [subtitle] is set. */
    @JvmStatic
    @Composable
    fun StatTile(
        title: String,
        text: String? = null,
        subtitle: Boolean = false,
        icon: ImageVector? = null,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = SettingsRow(title, text, subtitle, icon, onClick, trailing)

    /** [app.torvetro.ui.SelectableLabel] for the Java callers (GaugeRenderAction) and FilterRowContent. */
    @JvmStatic
    @Composable
    fun SelectableLabel(text: String, selected: Boolean, dimmed: Boolean = false, onClick: () -> Any?) =
        app.torvetro.ui.SelectableLabel(text, selected, dimmed, onClick)

    /** A settings row titled [title] with its switch at the end (RoadSection, SettingsPanelLambdas); taps count only when [enabled]. */
    @JvmStatic
    @Composable
    fun settingSwitchRow(checked: Boolean, title: String, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) =
        SettingsRow(title, null, trailing = { SettingSwitch(checked, title, onCheckedChange, enabled = enabled) })

    /**
     * [app.torvetro.ui.SelectableItemList] for the Java callers (SettingsPanelLambdas, MultiScreenContent), whose
     * option lists are raw lists of (key, label) string pairs.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun SelectableItemList(
        options: List<*>,
        selectedKey: String?,
        modifier: Modifier = Modifier,
        dimmedKeys: Set<String>? = null,
        onChange: (String) -> Unit,
    ) = app.torvetro.ui.SelectableItemList(options as List<Pair<String, String>>, selectedKey, modifier, dimmedKeys, onChange)

    /** A settings slider at [value] over [range] with [steps] stops between its ends; moves go to [onChange] (SettingsPanelLambdas). */
    @JvmStatic
    @Composable
    fun ActionButton(value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, modifier: Modifier, onChange: (Float) -> Unit) =
        Slider(value = value, onValueChange = onChange, modifier = modifier, valueRange = range, steps = steps)
}

/** [DashboardComponents.StatTile] for the settings pages that call it unqualified. */
@Composable
fun StatTile(
    title: String,
    text: String? = null,
    subtitle: Boolean = false,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = DashboardComponents.StatTile(title, text, subtitle, icon, onClick, trailing)
