package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize

/**
 * The settings cards of the search sheet ("ay.k.<card>" with its "ozet" line), each holding its
 * sections ("ay.b.<section>") of rows ("ay.s.<row>" with its ".alt" line). A row opens what the
 * drawer routes ([ScreenActionRouter], [DrawerMenu.openById], [DrawerMenu.openTab]) open for it;
 * only rows whose route the tree names are listed.
 */
fun buildScreens(context: Context, state: ScreenState): List<CardModel> {
    fun row(key: String, route: Int) = AdBanner(key, localize("ay.s.$key"), localize("ay.s.$key.alt"), null,
        ac = { ScreenActionRouter(route).invoke(it) })
    fun page(key: String, id: String) = AdBanner(key, localize("ay.s.$key"), localize("ay.s.$key.alt"), null,
        ac = { (it as DrawerMenu).openById(id) })
    fun tab(key: String, title: String, tab: RunMode) = AdBanner(key, title, null, null,
        ac = { (it as DrawerMenu).openTab(tab) })
    fun card(key: String, icon: androidx.compose.ui.graphics.vector.ImageVector, vararg sections: Pair<String, List<BaseItem>>) =
        CardModel(key, localize("ay.k.$key"), localize("ay.k.$key.ozet"), icon,
            sections.map { (k, rows) -> localize("ay.b.$k") to rows })
    return listOf(
        card("enerji", AppIcons.range, "sarj" to listOf(page("istasyon", "istasyon"))),
        card("kamera", AppIcons.lock,
            "nobet" to listOf(row("algila", 5), row("guvenliyer", 7)),
            "canli" to listOf(row("canli", 2), row("evcil", 3))),
        card("otomasyon", AppIcons.schedule(), "diger" to listOf(tab("otomasyon", RunMode.OTOMASYON.title, RunMode.OTOMASYON))),
        card("kadran", AppIcons.gauge, "kadran" to listOf(tab("kadran", RunMode.GOSTERGE.title, RunMode.GOSTERGE))),
        card("telefon", AppIcons.phone,
            "nav" to listOf(tab("nav", RunMode.ABRP.title, RunMode.ABRP)),
            "medya" to listOf(tab("medya", RunMode.MEDYA.title, RunMode.MEDYA))),
        card("dil", AppIcons.locale, "diger" to listOf(row("birim", 26))),
        // Screen cleaning: SettingsSectionBuilder's row 8 (refused while driving, else TemizlikActivity).
        card("gorunum", AppIcons.getTuneIcon(), "tema" to listOf(AdBanner("temizlik", localize("ek.temizlikBaslik"),
            localize("ek.temizlikAlt"), null, ac = { SettingsSectionBuilder(8).invoke(it) }))),
    )
}

/**
 * The body of the settings search sheet ([CameraScreens.showSearchSheet]): a header (back while a
 * page is stacked, close), the search field, then the search results while text is typed, the
 * stacked page ([card]) when one is open, or the cards of [list]. A choice row opens its options
 * over the page ([visible], the row kept in [map] under "secim").
 */
@Composable
fun SearchSheetContent(
    visible: MutableState<Boolean>,
    card: ContentCard?,
    colors: AppColors,
    onBack: () -> Unit,
    onClose: () -> Unit,
    focusRequester: FocusRequester,
    onReset: () -> Unit,
    matched: Boolean,
    items: MutableState<List<Any>>,
    search: MutableState<String>,
    expanded: MutableState<Boolean>,
    selected: MutableState<String?>,
    showHint: MutableState<Boolean>,
    channel: CameraChannel,
    map: HashMap<String, Any>,
    list: List<CardModel>,
    query: MutableState<String>,
    state: ScreenState,
) {
    // Opens a card as a stacked page: its sections, each row drawn by DetailItem.
    val openCard: (CardModel) -> Unit = { model ->
        query.value = model.name ?: model.ad
        items.value = items.value + ContentCard(model.ad) {
            Column {
                model.items.orEmpty().forEach { section ->
                    val (label, rows) = section as Pair<*, *>
                    CameraScreens.showSectionTitle(label.toString())
                    PaddedContent {
                        (rows as List<*>).filterIsInstance<BaseItem>().forEachIndexed { i, row ->
                            CameraScreens.DetailItem(row, i > 0, row.key == selected.value, channel) { clicked ->
                                map["secim"] = clicked
                                visible.value = true
                            }
                        }
                    }
                }
            }
        }
    }
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = (12 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (items.value.isNotEmpty() && !matched) {
                Icon(AppIcons.Back, localize("ya.geri"), Modifier.size((32 / 1.5f).dp).clickable(role = Role.Button, onClick = onBack), tint = colors.text)
            }
            Text(card?.title ?: localize("ae.ayarlar"), Modifier.weight(1f), style = textStyle(26, 500).copy(color = colors.text))
            Icon(AppIcons.Close, localize("genel.kapat"), Modifier.size((32 / 1.5f).dp).clickable(role = Role.Button, onClick = onClose), tint = colors.text)
        }
        if (card == null) {
            TextField(
                value = search.value,
                onValueChange = { search.value = it; expanded.value = it.isNotEmpty(); showHint.value = false },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                placeholder = { Text(localize("ay.ara.ornek")) },
                singleLine = true,
            )
        }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            val choice = map["secim"] as? ChoiceRow
            when {
                visible.value && choice != null -> {
                    CameraScreens.showSectionTitle(choice.label)
                    choice.secenekler().forEach { (key, label) ->
                        Text(
                            label,
                            Modifier.fillMaxWidth().clickable(role = Role.Button) { choice.sec(key); onReset() }
                                .padding(vertical = (14 / 1.5f).dp),
                            style = textStyle(21, if (key == choice.mevcut()) 600 else 400).copy(color = colors.text),
                        )
                    }
                }
                search.value.isNotBlank() -> CameraScreens.showWidgetSettings(
                    list, search.value, state, onClose,
                    { search.value = it },
                    { model, entry -> onReset(); selected.value = entry.key; openCard(model) },
                )
                card != null -> card.content()
                showHint.value -> CameraScreens.showCameraList(localize("ay.bos.baslik"), localize("ay.bos.alt"), emptyList()) {}
                else -> list.forEach { model ->
                    Column(Modifier.fillMaxWidth().clickable(role = Role.Button) { openCard(model) }) {
                        InfoRow(model.ikon, model.ad, model.ozet)
                    }
                }
            }
        }
    }
}
