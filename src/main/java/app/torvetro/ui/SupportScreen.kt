/*
 * Renders a settings screen with a header row (back button plus either the selected action's title
 * or a title and search field) and a body that shows one selected action, a category list with
 * page content, or search results. All navigation state lives in caller-owned MutableStates.
 * itemsState is a page stack whose last element picks the content, a non-empty queryState or a
 * true loadingState switches to search results, selectedCategory picks the category, and
 * showCategories decides which pane a narrow layout shows. Each navigation callback resets these
 * states together so they stay consistent. Scroll offsets are kept per page in keyedStates, so a
 * revisited page reopens where it was left.
 */
package app.torvetro.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import common.Dimens
import app.climate.theme.ScreenState
import app.i18n.Strings
/**
 * A non-null selectedItem takes precedence over everything else: the header shows its title and
 * the body shows only its content, ignoring the query, the category list and the page stack.
 */
@Composable
fun SupportScreen(
    isNarrow: MutableState<Boolean>,
    selectedItem: ActionBase?,
    colors: CamColorScheme,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
    onClose: () -> Unit,
    showHeader: Boolean,
    itemsState: MutableState<List<NavPage>>,
    queryState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    showCategories: MutableState<Boolean>,
    actions: SettingsHandler,
    keyedStates: HashMap<String, ScrollState>,
    categories: List<SettingsCategory>,
    selectedCategory: MutableState<String>,
    resources: ScreenState,
) {

    BoxWithConstraints {
        // Narrow means taller than wide; for example, 400 by 800 gives true. The result is written
        // into the shared state on every layout pass, so the rest of this composable and the
        // caller read the same value.
        isNarrow.value = maxHeight > maxWidth

        Column(Modifier.fillMaxSize()) {

            // ---- Header ----
            Row(
                modifier = Modifier.fillMaxWidth().height((112 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((20 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size((64 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(colors.surfaceVariant, RectangleShape)
                        .clickable(role = Role.Button) {
                            // The back button leaves a selected action through onBack. Otherwise
                            // it leaves the screen by calling onClose and then onDismiss, in that
                            // order.
                            if (selectedItem != null) {
                                onBack()
                            } else {
                                onClose()
                                onDismiss()
                            }
                        }
                        .semantics { },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        AppIcons.back,
                        contentDescription = null,
                        modifier = Modifier.size((28 / 1.5f).dp),
                        tint = colors.onSurface
                    )
                }

                if (selectedItem != null) {
                    Column(Modifier.weight(1f)) {
                        // The settings label sits above the action title unless showHeader is true
                        // and the stack holds at most one page. For example, with showHeader true,
                        // a stack of 1 hides it and a stack of 2 shows it.
                        if (!showHeader || itemsState.value.size > 1) {
                            Text(
                                Strings.tr("ae.ayarlar"),
                                maxLines = 1,
                                style = AppTextStyles.body(17).copy(color = colors.onSurfaceVariant)
                            )
                        }
                        Text(
                            selectedItem.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.heading(-0.02f, 34, 500).copy(color = colors.onSurface)
                        )
                    }
                } else {
                    Text(
                        Strings.tr("ae.ayarlar"),
                        modifier = if (isNarrow.value) Modifier else Modifier.width((476 / 1.5f).dp),
                        style = AppTextStyles.heading(-0.02f, 34, 500).copy(color = colors.onSurface)
                    )
                    SearchField(
                        queryState.value,
                        focusRequester,
                        Modifier.weight(1f).widthIn(max = (1000 / 1.5f).dp),
                        { text ->
                            queryState.value = text
                            // Typing clears the page stack and the loading and pending flags and
                            // hides the category list. A non-empty query then makes the body
                            // render search results, and a narrow layout switches to the content
                            // pane.
                            loadingState.value = false
                            itemsState.value = emptyList()
                            pendingState.value = false
                            showCategories.value = false
                        }
                    )
                }
            }

            if (selectedItem != null) {
                Box(
                    Modifier.fillMaxSize().padding(bottom = (4 / 1.5f).dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Recreate the panel whenever the page stack changes depth
                    key(itemsState.value.size) {
                        ContentPanel(false) {
                            ActionContent(actions, selectedItem)
                        }
                    }
                }
            } else {
                Row(
                    Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy((24 / 1.5f).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // On narrow screens either the category list or the page content is shown
                    if (!isNarrow.value || showCategories.value) {
                        // Narrow layouts give the list the full width because the content pane is
                        // hidden while it shows.
                        Column(
                            modifier = (if (isNarrow.value) Modifier.fillMaxWidth() else Modifier.width((560 / 1.5f).dp))
                                .fillMaxHeight()
                                .verticalScroll(rememberScrollState())
                                .padding(bottom = (8 / 1.5f).dp),
                            verticalArrangement = Arrangement.spacedBy((4 / 1.5f).dp)
                        ) {
                            for (category in categories) {
                                // The support banner is inserted directly above the category whose
                                // id is "destek", wherever it falls in the list.
                                if (category.id == "destek") {
                                    SupportBanner()
                                }
                                // The highlight needs a wide layout, no loading and an empty
                                // query, so narrow layouts never highlight a row, since the list
                                // and the content are not visible together there.
                                val selected = !isNarrow.value && !loadingState.value &&
                                    queryState.value.isEmpty() && category.id == selectedCategory.value
                                CategoryRow(category, selected, {
                                    // Choosing a category resets the query, stack and flags before
                                    // recording the new id. Setting showCategories to false moves
                                    // a narrow layout over to the content pane.
                                    actions.onCategorySelected(category)
                                    queryState.value = ""
                                    loadingState.value = false
                                    itemsState.value = emptyList()
                                    pendingState.value = false
                                    selectedCategory.value = category.id
                                    showCategories.value = false
                                })
                            }
                        }
                    }

                    if (!isNarrow.value || !showCategories.value) {
                        // Each page keeps its own scroll position
                        val pageKey = if (!loadingState.value && queryState.value.length <= 0) {
                            if (itemsState.value.isNotEmpty()) {
                                "yigin:" + itemsState.value.size + ":" + (itemsState.value.last() as? EntryPage)?.id
                            } else {
                                "kat:" + selectedCategory.value
                            }
                        } else {
                            "ara"
                        }
                        // The map belongs to the caller, so a ScrollState created here at offset 0
                        // outlives recompositions and is found again when the same key returns.
                        val scrollState = keyedStates.getOrPut(pageKey) { ScrollState(0) }
                        LaunchedEffect(pageKey) {
                            // When the key changes, the stored offset is clamped to the current
                            // maxValue, so an offset remembered from longer content lands at the
                            // end rather than past it.
                            scrollState.scrollTo(scrollState.value.coerceAtMost(scrollState.maxValue))
                        }

                        Column(
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .verticalScroll(scrollState)
                                .padding(start = (2 / 1.5f).dp, end = (8 / 1.5f).dp, bottom = (40 / 1.5f).dp)
                        ) {
                            // The top of the stack decides what is shown. An empty stack gives
                            // null, which falls through to the category overview.
                            val page = itemsState.value.lastOrNull()
                            // Falls back to the first category when no id matches; first() throws
                            // NoSuchElementException if categories is empty.
                            val category = categories.firstOrNull { it.id == selectedCategory.value }
                                ?: categories.first()

                            // This matches the condition used for pageKey, so the "ara" key and
                            // the search results always go together.
                            if (!loadingState.value && queryState.value.length <= 0) {
                                when (page) {
                                    is EntryPage -> {
                                        // Searches the sections of every category, not just the
                                        // selected one, for the page id; only a DetailEntry is
                                        // accepted.
                                        val entry = categories
                                            .flatMap { c -> c.sections.flatMap { it.second } }
                                            .firstOrNull { it.id == page.id } as? DetailEntry
                                        if (entry == null) {
                                            // An unknown id, or an entry that is not a
                                            // DetailEntry, pops the page; the state change
                                            // recomposes with the page below it.
                                            itemsState.value = itemsState.value.dropLast(1)
                                        } else {
                                            // Only the first page on the stack shows the category
                                            // title as its back label; deeper pages pass an empty
                                            // string. The CustomPage branch below applies the same
                                            // rule with the test inverted.
                                            val backTitle = if (itemsState.value.size > 1) "" else category.title
                                            EntryDetail(
                                                entry,
                                                backTitle,
                                                category.id == "aracim",
                                                { itemsState.value = itemsState.value.dropLast(1) }
                                            )
                                        }
                                    }

                                    is CustomPage -> {
                                        val backTitle = if (itemsState.value.size <= 1) category.title else ""
                                        BackHeader(backTitle, { itemsState.value = itemsState.value.dropLast(1) })
                                        SectionHeader(null, page.title, null)
                                        Column(Modifier.padding(top = Dimens.scaled(22))) {
                                            // The page's own composable content is placed under
                                            // its title inside a top-padded column.
                                            page.content()
                                        }
                                    }

                                    else -> {
                                        // The "aracim" category replaces the generic icon and
                                        // title header with VehicleHeader; the same id also sets
                                        // the flag passed to EntryDetail above.
                                        if (category.id == "aracim") {
                                            VehicleHeader()
                                        } else {
                                            SectionHeader(category.icon, category.title, category.subtitle)
                                        }
                                        for ((sectionTitle, entries) in category.sections) {
                                            // Hidden entries are dropped, and a section left with
                                            // none loses its title and card too, so no empty card
                                            // is drawn.
                                            val visible = entries.filter { !it.hidden }
                                            if (visible.isNotEmpty()) {
                                                SectionTitle(sectionTitle)
                                                SettingsCard {
                                                    visible.forEach { entry ->
                                                        EntryRow(entry, actions, pendingState, {
                                                            // Tapping a row pushes an EntryPage by building a
                                                            // new list; assigning a new list changes the state,
                                                            // and the larger stack size gives a new scroll key.
                                                            itemsState.value = itemsState.value + EntryPage(entry.id)
                                                        })
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Edits made from the results update only the query, without the
                                // resets the header field performs.
                                SearchResults(
                                    categories,
                                    queryState.value,
                                    resources,
                                    onDismiss,
                                    { text -> queryState.value = text },
                                    { resultCategory: SettingsCategory, entry: SettingEntry ->
                                        actions.onCategorySelected(resultCategory)
                                        // Picking a result makes its category current, clears the
                                        // query and flags and replaces the whole stack with one
                                        // EntryPage. With a stack of 1, the detail view shows the
                                        // category title as its back label.
                                        selectedCategory.value = resultCategory.id
                                        pendingState.value = false
                                        queryState.value = ""
                                        loadingState.value = false
                                        itemsState.value = listOf(EntryPage(entry.id))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
