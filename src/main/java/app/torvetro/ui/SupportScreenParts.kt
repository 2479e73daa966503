package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.ScreenState
import app.i18n.Strings

/** SupportScreen's name for the card text styles ([KartStyles]: body(size), heading(letterSpacing, size, weight)). */
typealias AppTextStyles = KartStyles

/** A page on the settings screen's stack (SupportScreen's itemsState): the settings sheet's [ScreenItem]. */
typealias NavPage = ScreenItem

/** The page of one entry, found again by its [id] across all categories. */
data class EntryPage(val id: String) : ScreenItem()

/** A page that draws its own content under its title: the settings sheet's [ContentCard]. */
typealias CustomPage = ContentCard

/** One row of a settings section; [hidden] rows are not shown. */
open class SettingEntry(val id: String, val title: String, val hidden: Boolean = false)

/** An entry that runs an action of its own (a settings sheet row) instead of opening a page. */
class ActionEntry(id: String, title: String, val run: () -> Unit) : SettingEntry(id, title)

/** An entry that opens a page of its own with [text]. */
class DetailEntry(id: String, title: String, val text: String, hidden: Boolean = false) : SettingEntry(id, title, hidden)

/** A category of the settings screen: its row in the list and its page of titled [sections]. */
class SettingsCategory(
    val id: String,
    val title: String,
    val icon: ImageVector?,
    val subtitle: String?,
    val sections: List<Pair<String, List<SettingEntry>>>,
)

/** What the settings screen hands its choices to. */
interface SettingsHandler {
    fun onCategorySelected(category: SettingsCategory)

    /** Draws the content of the open [item] (the header's selected item). */
    @Composable
    fun ItemContent(item: ActionBase)
}

/** The header title of an open item: for an [ItemId], the text of its key. */
val ActionBase.title: String
    get() = if (this is ItemId) Strings.tr(id) else ""

/** The open item's content, drawn by the screen's [actions]. */
@Composable
fun ActionContent(actions: SettingsHandler, item: ActionBase) {
    actions.ItemContent(item)
}

/** A settings card holding [content]; it scrolls by itself when [scroll] is set. */
@Composable
fun ContentPanel(scroll: Boolean, content: @Composable ColumnScope.() -> Unit) {
    Column(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
        SettingsCard(content)
    }
}

/** A page header: an optional [icon], the [title] and an optional [subtitle] under it. */
@Composable
fun SectionHeader(icon: ImageVector?, title: String, subtitle: String?) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)) {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size((40 / 1.5f).dp), tint = colors.foreground)
        Column {
            Text(title, style = AppTextStyles.heading(-0.02f, 28, 500).copy(color = colors.foreground))
            if (subtitle != null) Text(subtitle, style = AppTextStyles.body(17).copy(color = colors.foreground2))
        }
    }
}

/** The search box of the settings header: shows [query], hands every edit to [onChange]. */
@Composable
fun SearchField(query: String, focusRequester: FocusRequester, modifier: Modifier, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onChange,
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
    )
}

/** The banner above the support ("destek") category: the support category's own title. */
@Composable
fun SupportBanner() {
    val colors = LocalAppColors.current
    Text(
        Strings.tr("ae.destek"),
        modifier = Modifier.fillMaxWidth().padding(top = (16 / 1.5f).dp, bottom = (4 / 1.5f).dp),
        style = AppTextStyles.body(17).copy(color = colors.foreground2),
    )
}

/** A category in the list: icon and title, highlighted when [selected]; [onClick] opens it. */
@Composable
fun CategoryRow(category: SettingsCategory, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (selected) colors.foreground.copy(alpha = 0.12f) else androidx.compose.ui.graphics.Color.Transparent, RoundedCornerShape((16 / 1.5f).dp))
            .clickable(onClick = onClick)
            .padding((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
    ) {
        if (category.icon != null) Icon(category.icon, contentDescription = null, modifier = Modifier.size((32 / 1.5f).dp), tint = colors.foreground)
        Text(category.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTextStyles.body(20).copy(color = colors.foreground))
    }
}

/** An entry row in a section; tapping it calls [onOpen] (an [ActionEntry] runs its action), except while [pendingState] is set. */
@Composable
fun EntryRow(entry: SettingEntry, actions: SettingsHandler, pendingState: MutableState<Boolean>, onOpen: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = !pendingState.value, onClick = if (entry is ActionEntry) entry.run else onOpen)
            .padding((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(entry.title, modifier = Modifier.weight(1f), style = AppTextStyles.body(20).copy(color = colors.foreground))
    }
}

/** A back row: the back icon and [title]; tapping it calls [onBack]. */
@Composable
fun BackHeader(title: String, onBack: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.clickable(onClick = onBack).padding(vertical = (8 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
    ) {
        Icon(AppIcons.back, contentDescription = null, modifier = Modifier.size((24 / 1.5f).dp), tint = colors.foreground2)
        Text(title, style = AppTextStyles.body(17).copy(color = colors.foreground2))
    }
}

/** An entry's own page: back row, the vehicle header on the vehicle category, title and text. */
@Composable
fun EntryDetail(entry: DetailEntry, backTitle: String, vehicle: Boolean, onBack: () -> Unit) {
    BackHeader(backTitle, onBack)
    if (vehicle) VehicleHeader()
    SectionHeader(null, entry.title, null)
    SettingsCard {
        Text(entry.text, style = AppTextStyles.body(17))
    }
}

/**
 * Entries of all [categories] whose title holds [query] (case ignored), each under its category's
 * title; picking one calls [onPick] (an [ActionEntry] runs its action).
 */
@Composable
fun SearchResults(
    categories: List<SettingsCategory>,
    query: String,
    resources: ScreenState,
    onDismiss: () -> Unit,
    onQueryChange: (String) -> Unit,
    onPick: (SettingsCategory, SettingEntry) -> Unit,
) {
    val colors = LocalAppColors.current
    val q = query.trim()
    for (category in categories) {
        val hits = category.sections.flatMap { it.second }.filter { !it.hidden && q.isNotEmpty() && it.title.contains(q, ignoreCase = true) }
        if (hits.isNotEmpty()) {
            SectionTitle(category.title)
            SettingsCard {
                hits.forEach { entry ->
                    Row(
                        Modifier.fillMaxWidth().clickable { if (entry is ActionEntry) entry.run() else onPick(category, entry) }.padding((16 / 1.5f).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(entry.title, style = AppTextStyles.body(20).copy(color = colors.foreground))
                    }
                }
            }
        }
    }
}
