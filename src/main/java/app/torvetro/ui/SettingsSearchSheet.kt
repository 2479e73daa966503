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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import ekranlar.Sekme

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
    fun setting(key: String, mode: Int) = AdBanner(key, localize("ay.s.$key"), localize("ay.s.$key.alt"), null,
        ac = { SettingsSectionBuilder(mode).invoke(it) })
    fun tab(key: String, title: String, tab: RunMode) = AdBanner(key, title, null, null,
        ac = { (it as DrawerMenu).openTab(tab) })
    // The SISTEM tab's cards whose sheet opens in the screen's panel (MenuScreen): the settings sheet closes first.
    fun panel(key: String, title: String, alt: String?, body: @Composable (() -> Unit) -> Unit) = AdBanner(key, title, alt, null,
        ac = { val menu = it as DrawerMenu; menu.onClose(); menu.navState.panel.show { body(menu.navState.panel.onClose) } })
    fun card(key: String, icon: androidx.compose.ui.graphics.vector.ImageVector, vararg sections: Pair<String, List<BaseItem>>) =
        CardModel(key, localize("ay.k.$key"), localize("ay.k.$key.ozet"), icon,
            sections.map { (k, rows) -> localize("ay.b.$k") to rows })
    return listOf(
        card("aracim", AppIcons.car, "gorunum" to listOf(setting("ozelrenk", 2))),
        card("enerji", AppIcons.range, "sarj" to listOf(page("istasyon", "istasyon"))),
        card("kamera", AppIcons.lock,
            "kayit" to listOf(setting("kalite", 15)),
            "nobet" to listOf(setting("nobet", 11), row("algila", 5), row("guvenliyer", 7)),
            "canli" to listOf(row("canli", 2), row("evcil", 3))),
        card("otomasyon", AppIcons.schedule(), "diger" to listOf(tab("otomasyon", RunMode.OTOMASYON.title, RunMode.OTOMASYON))),
        card("kadran", AppIcons.gauge, "kadran" to listOf(tab("kadran", RunMode.GOSTERGE.title, RunMode.GOSTERGE))),
        card("telefon", AppIcons.phone,
            "nav" to listOf(tab("nav", RunMode.ABRP.title, RunMode.ABRP)),
            "medya" to listOf(tab("medya", RunMode.MEDYA.title, RunMode.MEDYA)),
            // The helper's page, where Guncelleyici.yardimciYolu() names it (SettingsSectionBuilder 12).
            "baglanti" to listOf(AdBanner("yardimci", Sekme.YARDIMCI.baslik(), localize("sistem.YARDIMCI.alt"), null,
                ac = { SettingsSectionBuilder(12).invoke(it) }))),
        card("hesap", AppIcons.linkedIcon,
            "hesap" to listOf(row("hesap", 23), panel("lisans", localize("sy.lisans"), null, SettingsSheets.licenseScreen)),
            "gizlilik" to listOf(panel("pin", localize("ys.s.kilit"), localize("ay.s.pin.alt"), SettingsSheets.lockScreen))),
        card("dil", AppIcons.locale, "diger" to listOf(row("birim", 26))),
        card("destek", AppIcons.getUpdateIcon(),
            "guncelleme" to listOf(panel("guncelleme", localize("ys.s.guncelleme"), null, SettingsSheets.updateScreen)),
            "destek" to listOf(AdBanner("tani", localize("ys.s.tani"), localize("ay.s.tani.alt"), null,
                ac = { (it as DrawerMenu).openTab(RunMode.AYARLAR) }))),
        // SettingsSectionBuilder's rows under their "ay.s." keys, in the search table's card order; cleaning is its
        // row 8 (refused while driving, else TemizlikActivity).
        card("gorunum", AppIcons.getTuneIcon(), "tema" to listOf(setting("dugmeStili", 3), setting("bydGorunum", 4),
            AdBanner("temizlik", localize("ek.temizlikBaslik"), localize("ek.temizlikAlt"), null,
                ac = { SettingsSectionBuilder(8).invoke(it) })), "surus" to listOf(setting("dikkat", 5))),
    )
}

/**
 * The body of the settings search sheet ([CameraScreens.showSearchSheet], whose call names it
 * SearchSheetContent): the first commit's [SupportScreen], handed the sheet's states in the call's
 * order. The sheet's cards become its categories, each row an entry that runs the row's action
 * through the drawer [channel]; pages the rows push onto [items] show on its stack.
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
    val categories = remember(list) {
        list.map { model ->
            SettingsCategory(model.name ?: model.ad, model.ad, model.ikon, model.ozet, model.items.map { (title, rows) ->
                title to rows.map { row ->
                    ActionEntry(row.key ?: row.label, row.label) { if (row is AdBanner) channel.select(row) }
                }
            })
        }
    }
    val handler = remember(channel) {
        object : SettingsHandler {
            override fun onCategorySelected(category: SettingsCategory) {
                selected.value = null
            }

            @Composable
            override fun ItemContent(item: ActionBase) {}
        }
    }
    val pending = remember { mutableStateOf(false) }
    val scrolls = remember { HashMap<String, ScrollState>() }
    // The scheme of the app colours' day/night mode (CarColorPalette.dayPalette is the daytime set), so the sheet's
    // texts take the theme's text colour.
    val scheme = if (colors.isDaytime) CamColorScheme.LIGHT else CamColorScheme.DARK
    // The pages the rows push read the sheet's scheme as the card style (KartStyles.kartStyle).
    CompositionLocalProvider(KartStyles.kartStyle provides scheme) {
        @Suppress("UNCHECKED_CAST")
        SupportScreen(
            visible, null, scheme,
            onBack, onClose, focusRequester, onReset, matched, items as MutableState<List<NavPage>>, search, expanded,
            pending, showHint, handler, scrolls, categories, query, state,
        )
    }
}
