/*
 * Renders the camera, search and settings-search pages and their shared row and card widgets, with
 * every size written in design units and divided by 1.5 to get dp. DetailItem picks its tap action
 * and trailing content from the item's runtime type. showSearchSheet keeps a set of MutableState
 * holders, a stack of pushed screens fed by a CameraChannel, and a BackHandler that unwinds that
 * state one layer per press. showWidgetSettings builds a per-language index of settings and design
 * entries, filters it and the given cards by the normalized query, and either lists the hits or
 * falls back to showCameraList. The helpers below the object draw the vehicle image card, the note
 * editing dialog and the info and selectable rows.
 */
package app.torvetro.ui

import actions.OpenScreenAction
import actions.OpenSheetAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import i18n.ActionHelper
import app.i18n.AppLanguages
import menu.OpenSettingsAction
import app.climate.theme.AppIcons
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import navigation.SettingsTab
import app.dial.SortKeyComparator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import alerts.StatusAlert
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.focus.FocusRequester
import language.Languages
import app.climate.theme.RunMode
import panels.ConnectionPanel
import app.input.localize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TextField
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.torvetro.arac.veri.AracKimligi
import app.i18n.LocaleEntry
import app.climate.theme.accent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

object CameraScreens {
  /** The cockpit panel route of a page ([categoryRoute]: "kat:<page>"), as ScreenActions2 kind 6 requests it. */
  @JvmStatic
  fun routeOf(mode: RunMode): String = categoryRoute(mode)

  /** The sub-page top bar ([app.torvetro.ui.BackTopBar]) as the camera pages' restart lambdas call it. */
  @JvmStatic
  @Composable
  fun BackTopBar(title: String, onBack: () -> Unit) = app.torvetro.ui.BackTopBar(title, onBack)

    // Camera screen composables.
    // Draws one detail item: an optional divider, title and subtitle, and the trailing
    // content chosen by the item's type. Sizes are design units scaled by 1 / 1.5.
    @Composable
    fun DetailItem(
        item: BaseItem,
        showLeading: Boolean,
        highlighted: Boolean,
        menu: DrawerMenu,
        onItemClick: (BaseItem) -> Unit
    ) {
        val colors = LocalAppColors.current
        // Set only by the NoteEditorState tap and cleared by the dialog's dismiss; it survives
        // recomposition but resets if the row leaves composition.
        var showSheet by remember { mutableStateOf(false) }
        // Starts at the current highlight value so the first frame does not animate; remembered so
        // the running value survives recompositions.
        val anim = remember { Animatable(if (highlighted) 1f else 0f) }
        // Keyed on highlighted, so each change cancels any running animation and tweens from the
        // current value over 240 ms; for example, turning the highlight off at 0.6 fades 0.6 to 0.
        LaunchedEffect(highlighted) { anim.animateTo(if (highlighted) 1f else 0f, tween(240)) }

        // The tap lambda is remembered per type with the values it captures as keys, keeping its
        // identity stable for clickable; any BaseItem outside these four types throws
        // NoWhenBranchMatchedException during composition.
        val onTap = when (item) {
            is IconType -> remember(item) { { item.onCheckedChange(!item.checked()) } }
            is ChoiceRow -> remember(item, onItemClick) { { onItemClick(item) } }
            is AdBanner -> remember(item, menu) { { menu.select(item) } }
            is NoteEditorState -> remember { { showSheet = true } }
            else -> throw NoWhenBranchMatchedException()
        }
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 1 dp divider in colors.hat is drawn above the row only when the caller asks for
            // it, so a list can omit it on its first item.
            if(showLeading){
                Spacer(
                    Modifier
                        .fillMaxWidth(fraction = 1f)
                        .height(1.dp)
                        .background(colors.hat, RectangleShape)
                )
            }
            // Minimum height is 84 / 1.5 = 56 dp; the tint is accent at anim * 0.24, so a fully
            // highlighted row sits at 24 % alpha. clickable comes before padding so the padded
            // area is also tappable, and merged semantics make the label and value one
            // accessibility node.
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = (84 / 1.5f).dp)
                    .background(colors.accent.copy(alpha = anim.value * 0.24f), RectangleShape)
                    .clickable(role = Role.Button, onClick = onTap)
                    .semantics(mergeDescendants = true) {}
                    .padding(horizontal = (24 / 1.5f).dp, vertical = (12 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bar is 4 / 1.5 ≈ 2.67 dp by 32 dp with alpha following anim; it appears and
                // disappears with the flag itself, while the row tint fades separately.
                if (highlighted) {
                    Spacer(
                        Modifier
                            .width((4 / 1.5f).dp)
                            .height((48 / 1.5f).dp)
                            .background(colors.accent.copy(alpha = anim.value), RectangleShape)
                    )
                }
                // Weight 1 takes the width left over, which pushes the trailing controls to the
                // row's end.
                Column(Modifier.weight(1f)) {
                    // The label stays on one ellipsized line; a dismissable AdBanner is drawn in
                    // colors.emphasis instead of foreground.
                    Text(
                        item.label, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textTab(22, 500).copy(
                            color = if (item is AdBanner && item.dismissable) colors.emphasis
                            else colors.foreground
                        )
                    )
                    // A null, empty or whitespace-only value draws no subtitle line; otherwise it
                    // gets up to two lines.
                    if (item.value != null && item.value?.isNotBlank() == true) {
                        Text(
                            item.value, style = textTab(17).copy(color = colors.bar40), modifier = Modifier.padding(top = (3 / 1.5f).dp),
                            overflow = TextOverflow.Ellipsis, maxLines = 2
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
                    when (item) {
                        is IconType ->{
                            val v = item.checked()
                            // The switch's change handler is UnaryDispatch(item, 24), built once
                            // per item; the row tap toggles item.checked() directly instead.
                            SettingSwitchRow(
                                v, item.label, onCheckedChange = remember(item) { UnaryDispatch(item, 24) }
                            )
                        }
                        is ChoiceRow -> {
                            val cur = item.selectedKey()
                            // Finds the option whose key equals the selected key; with no match
                            // opt is null, so no swatch is drawn and the label falls back to "—".
                            val opt = item.options().firstOrNull { it.key == cur }
                            // The swatch exists only when the chosen option carries a color; clip
                            // to CircleShape makes the rectangle background round, 22 / 1.5 ≈
                            // 14.67 dp across with a 1 dp ring.
                            opt?.color?.let {
                                Spacer(
                                    Modifier
                                        .size((22 / 1.5f).dp)
                                        .clip(CircleShape)
                                        .background(it, RectangleShape)
                                        .border(1.dp, colors.hat, CircleShape)
                                )
                            }
                            Text(opt?.label ?: "—", maxLines = 1, style = textTab(20).copy(color = colors.bar40))
                            // The icon is decorative (no content description) because the merged
                            // row already announces the label.
                            Icon(IconCatalog.openIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        is AdBanner -> {
                            // Read so that the row recomposes when the counter changes.
                            AdsState.counterState.collectAsState().value
                            // trailingText is an optional lambda called during composition; its
                            // result is capped at 420 / 1.5 = 280 dp and ellipsized on one line.
                            item.trailingText?.invoke()?.let {
                                Text(
                                    it, Modifier.widthIn(max = (420 / 1.5f).dp), overflow = TextOverflow.Ellipsis, maxLines = 1,
                                    style = textTab(20).copy(color = colors.bar40)
                                )
                            }
                            Icon(IconCatalog.openIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        is NoteEditorState -> {
                            // A blank note is treated as absent, so only non-blank text is shown
                            // before the edit icon.
                            item.text().let { if (it?.isBlank()==true) null else it }?.let {
                                Text(it, maxLines = 1, style = textTab(20).copy(color = colors.bar40))
                            }
                            Icon(IconCatalog.editIcon(), contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = colors.bar40)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // The smart cast lets the same item be passed to the dialog; it shows for as long as
        // showSheet stays true.
        if (showSheet && item is NoteEditorState) {
            // The dialog saves the text before calling this, so hiding it here never drops an
            // edit.
            val onDismiss =
                remember { { showSheet = false } }
            VehicleDetailSection(item, onDismiss)
        }
    }

    // Sizes below are written in design units and scaled down by 1.5 to get dp.
    @JvmStatic
    @Composable
    fun showSearchSheet(
        b: ScreenState,
        enabled: Boolean,
        fraction: Float,
        title: String?,
        subtitle: String?,
        hint: String?,
        kapat: () -> Unit,
    ) {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        // Remembered without keys, so the query starts from title (or the literal "aracim" when
        // title is null) and later title changes are ignored.
        val query = remember { mutableStateOf(title ?: "aracim") }
        val search = remember { mutableStateOf("") }
        // Starts expanded when the sheet is opened enabled; reset() collapses it.
        val expanded = remember { mutableStateOf(enabled) }
        val selected = remember { mutableStateOf<String?>(null) }
        val items = remember { mutableStateOf(emptyList<Any>()) }
        // The hint shows only on a bare open: no title, subtitle or hint and not enabled. It is
        // computed once.
        val showHint = remember { mutableStateOf(title == null && subtitle == null && hint == null && !enabled) }
        val visible = remember { mutableStateOf(false) }
        // A mutable map kept across recompositions and handed to SearchSheetContent, which is
        // where it is read and written.
        val map = remember { hashMapOf<String, Any>() }
        // Not remembered, so buildScreens runs on every recomposition of the sheet.
        val list = buildScreens(context, b)
        // Rebuilt when b changes; its two callbacks push a screen onto the end of items and remove
        // the first equal entry, so items works as a navigation stack.
        val channel = remember(b) {
            CameraChannel(
                b,
                context,
                kapat,
                { screen: Any -> items.value = items.value + screen },
                { screen: Any -> items.value = items.value - screen },
            )
        }
        // Computed once; a null hint gives false. When true, back closes the sheet instead of
        // popping and reset() keeps the stack.
        val matched = remember { hint != null && channel.matches(hint) }
        // The first entry of the stack is shown as the card only when it is a ContentCard;
        // otherwise card is null.
        val card = items.value.firstOrNull() as? ContentCard
        // With stack [A, B] a back pops to [A]; with an empty stack or a matched hint it closes
        // the sheet.
        val goBack: () -> Unit = {
            if (matched || items.value.isEmpty()) kapat() else items.value = items.value.dropLast(1)
        }
        // Clears the overlay, hint, search text and expansion together, and the stack too unless a
        // hint matched.
        val reset: () -> Unit = {
            visible.value = false
            showHint.value = false
            search.value = ""
            expanded.value = false
            if (!matched) items.value = emptyList()
        }
        // Keyed on subtitle; preselects it and copies it into the query only when screens exist
        // and the channel matches it.
        LaunchedEffect(subtitle) {
            if (subtitle != null && list.isNotEmpty() && channel.matches(subtitle)) {
                selected.value = subtitle
                query.value = subtitle
            }
        }
        val focusRequester = remember { FocusRequester() }
        // Focus is requested each time enabled turns true, not when it turns false.
        LaunchedEffect(enabled) {
            if (enabled) focusRequester.requestFocus()
        }
        // Back unwinds in priority order: overlay, hint, expanded or typed search, pushed screens,
        // then close. With search "x" and stack [A] unmatched, the first press resets and empties
        // the stack, the second closes.
        BackHandler {
            when {
                visible.value -> reset()
                showHint.value -> kapat()
                expanded.value || search.value.isNotEmpty() -> reset()
                items.value.isNotEmpty() -> goBack()
                else -> kapat()
            }
        }
        // fraction is used directly as a dp count for the bottom gap.
        val sheetModifier = Modifier
            .fillMaxSize()
            .padding(bottom = fraction.dp)
            .camKart(shape = RoundedCornerShape(0), color = colors.surface)
        // Side padding is 32 / 1.5 ≈ 21.33 dp; BoxWithConstraints gives the content its measured
        // size.
        BoxWithConstraints(
            modifier = sheetModifier
                // Swallows taps so they do not reach the content behind the sheet.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(start = (32 / 1.5f).dp, end = (32 / 1.5f).dp, bottom = (12 / 1.5f).dp)
        ) {
            // State is passed as MutableState holders, so the content reads and writes the same
            // values the BackHandler and reset() use.
            SearchSheetContent(
                visible = visible,
                card = card,
                colors = colors,
                onBack = goBack,
                onClose = kapat,
                focusRequester = focusRequester,
                onReset = reset,
                matched = matched,
                items = items,
                search = search,
                expanded = expanded,
                selected = selected,
                showHint = showHint,
                channel = channel,
                map = map,
                list = list,
                query = query,
                state = b,
            )
        }
    }

    @JvmStatic
    @Composable
    fun showSectionTitle(text: String) {
        val colors = LocalAppColors.current
        // Uppercases with the selected language's locale, so locale-specific rules apply, such as
        // Turkish i becoming İ.
        Text(
            text.uppercase(Languages.selected.locale), modifier = Modifier.padding(
                start = (8 / 1.5f).dp, top = (26 / 1.5f).dp, bottom = (10 / 1.5f).dp
            ), style = spacedTextStyle(0.16f, 15, 500).copy(color = colors.bar40)
        )
    }

    /**
     * Shows a centered title and subtitle over one row of pill buttons; tapping a pill passes its
     * own string to onSelect.
     */
    @JvmStatic
    @Composable
    fun showCameraList(
        title: String,
        subtitle: String,
        items: List<String>,
        onSelect: (String) -> Unit,
    ) {
        val colors = LocalAppColors.current
        // Vertical padding is 70 / 1.5 ≈ 46.67 dp, the horizontal 30 / 1.5 = 20 dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = (30 / 1.5f).dp, vertical = (70 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = textStyle(28, 500).copy(color = colors.foreground)
            )
            Text(
                subtitle,
                modifier = Modifier.padding(top = (10 / 1.5f).dp),
                style = textStyle(20).copy(color = colors.bar40)
            )
            Row(
                modifier = Modifier.padding(top = (28 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One 56 / 1.5 ≈ 37.33 dp pill per string, in list order; an empty list leaves
                // only the two texts.
                items.forEach { item ->
                    Box(
                        modifier = Modifier
                            .height((56 / 1.5f).dp)
                            .glassSurface(CircleShape)
                            .clickable(role = Role.Button) { onSelect(item) }
                            .padding(horizontal = (24 / 1.5f).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            item,
                            style = textStyle(20).copy(color = colors.foreground),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun showLiveStatus() {
        // Starts true and is cleared only by ConnectionPanel's callback; once dismissed, the text
        // stays until this leaves composition.
        val visible = remember { mutableStateOf(true) }
        val colors = LocalAppColors.current
        if (visible.value) {
            ConnectionPanel { visible.value = false }
        } else {
            Text(
                localize("ay.s.canli.alt"), style = textStyle(19).copy(color = colors.bar40)
            )
        }
    }

    /**
     * For the four listed modes the content is wrapped in a StatusAlert whose message is
     * alert.name.value; every other mode draws the content bare.
     */
    @Composable
    fun showSystemAlert(alert: CameraChannel, mode: RunMode) {
        val content: @Composable () -> Unit = { ModeContent(mode, alert) }
        if (mode == RunMode.OLCUMLER || mode == RunMode.AYARLAR || mode == RunMode.OTOMASYON || mode == RunMode.SINYAL_KAMERA) {
            StatusAlert(
                title = mode.title,
                message = alert.name.value,
                header = localize(if (mode == RunMode.OLCUMLER) "surus.veriUyari" else "surus.sistemUyari"),
                content = content,
            )
        } else {
            content()
        }
    }

/**
 * Search results over the given cards and a built-in settings index; an empty query or no hits
 * falls back to showCameraList with fixed suggestions.
 */
@JvmStatic
@Composable
fun showWidgetSettings(
  cards: List<CardModel>,
  query: String,
  screenState: ScreenState,
  onClose: () -> Unit,
  onNavigate: (String) -> Unit,
  onAction: (CardModel, CardEntry) -> Unit,
) {
    val c = LocalAppColors.current
    val context = LocalContext.current
    // Searchable settings and design entries, rebuilt when the language changes.
    val allItems = remember(AppLanguages.current) {
      // The block runs only when AppLanguages.current changes, so every localized title and
      // keyword is rebuilt for the new language and reused otherwise.
      context.applicationContext
      val settingsSection = ActionHelper.localize("ae.ayarlar")
      val designSection = ActionHelper.localize("dz.baslik")
      // One action instance is shared by every DesignAction below, each adding its own index from
      // 0 to 8.
      val designAction = OpenSettingsAction(23)
      buildList<MenuItem> {
        // settingsEntry receives the section, tab, icon and extra strings; how these become title
        // and keywords is decided there.
        add(settingsEntry(
          settingsSection,
          SettingsTab.ARACIM,
          AppIcons.car,
          ActionHelper.localize("gr.renk"),
          ActionHelper.localize("gr.jant"),
          ActionHelper.localize(""),
          ActionHelper.localize("gr.plaka"),
          "garaj"
        ))
        add(settingsEntry(
          settingsSection,
          SettingsTab.GORUNUM,
          AppIcons.palette,
          ActionHelper.localize("ya.isik.baslik"),
          ActionHelper.localize("ya.stil.baslik"),
          ActionHelper.localize("ae.varsayilan.baslik")
        ))
        add(settingsEntry(settingsSection, SettingsTab.OTOMASYON, AppIcons.palette))
        add(settingsEntry(settingsSection, SettingsTab.MEDYA, AppIcons.music))
        add(settingsEntry(settingsSection, SettingsTab.ABRP, AppIcons.route))
        add(settingsEntry(settingsSection, SettingsTab.YARDIMCI, AppIcons.assistant))
        add(settingsEntry(settingsSection, SettingsTab.GOSTERGE, AppIcons.gauge, "kadran"))
        // Built directly as a MenuItem with no keywords; its title and section are the only
        // searchable text.
        add(MenuItem(
          ActionHelper.localize("sy.telefonKontrol"),
          settingsSection,
          icon = AppIcons.phone,
          action = OpenSettingsAction(26)
        ))
        add(MenuItem(
          ActionHelper.localize("bs.baslik"),
          settingsSection,
          icon = AppIcons.notifications,
          keywords = listOf("bildirim"),
          action = OpenSettingsAction(27)
        ))
        add(MenuItem(
          ActionHelper.localize(""),
          settingsSection,
          icon = AppIcons.units,
          keywords = listOf("", "birim"),
          action = OpenSettingsAction(28)
        ))
        // The lock, update and license entries open sheets through OpenSheetAction instead of a
        // settings tab.
        add(MenuItem(
          ActionHelper.localize("ys.s.kilit"),
          settingsSection,
          icon = AppIcons.lock,
          keywords = listOf("pin"),
          action = OpenSheetAction(SettingsSheets.lockScreen, 22)
        ))
        add(MenuItem(
          ActionHelper.localize("ys.s.guncelleme"),
          settingsSection,
          icon = AppIcons.update,
          keywords = emptyList(),
          action = OpenSheetAction(SettingsSheets.updateScreen, 22)
        ))
        add(MenuItem(
          ActionHelper.localize("sy.lisans"),
          settingsSection,
          icon = AppIcons.license,
          keywords = emptyList(),
          action = OpenSheetAction(SettingsSheets.licenseScreen, 22)
        ))
        add(
          MenuItem(
            ActionHelper.localize("dz.nav.baslik"),
            settingsSection,
            icon = AppIcons.route,
            keywords = listOf(ActionHelper.localize("dz.nav.uygulama"), ActionHelper.localize(""), ActionHelper.localize("dz.nav.is"), "adres"),
            action = OpenSettingsAction(24)
          )
        )
        // Only screens present as keys get an entry; the value for each screen is handed to
        // OpenScreenAction as the whole map.
        val categoryPages = mapOf(
          Screen.ARAC to "",
          Screen.SURUS to "",
          Screen.GUVENLIK to "sayfa:kayitlar",
          Screen.ENERJI to "",
          Screen.YOLCULUK to "",
          Screen.SISTEM to "ayar"
        )
        // Filtering Screen.entries keeps enum order rather than map order; each entry's keyword is
        // the localized "sekme." + name key.
        Screen.entries.filter { it in categoryPages }.forEach { screen ->
          add(MenuItem(
            screen.title,
            ActionHelper.localize(""),
            icon = screen.icon(),
            keywords = listOf(ActionHelper.localize("sekme." + screen.name + "")),
            action = OpenScreenAction(categoryPages, 27, screen)
          ))
        }
        add(MenuItem(
          designSection,
          ActionHelper.localize(""),
          icon = AppIcons.design,
          keywords = listOf("widget", ActionHelper.localize("")),
          action = DesignAction(designAction, 0)
        ))
        add(MenuItem(
          ActionHelper.localize("dz.widgetEkle"),
          designSection,
          icon = AppIcons.widgetAdd,
          keywords = listOf("widget"),
          action = DesignAction(designAction, 1)
        ))
        // One keyword per LocaleEntry, so searching for any language reaches this entry.
        add(MenuItem(
          ActionHelper.localize(""),
          designSection,
          icon = AppIcons.locale,
          keywords = LocaleEntry.entries.map { ActionHelper.localize("" + it.key) },
          action = DesignAction(designAction, 2)
        ))
        add(MenuItem(
          ActionHelper.localize(""),
          designSection,
          icon = AppIcons.palette,
          keywords = listOf(
            ActionHelper.localize("cb.etkin"),
            "favori",
            "favoriler",
            ActionHelper.localize("dz.w.klima")
          ),
          action = DesignAction(designAction, 3)
        ))
        add(MenuItem(
          ActionHelper.localize("kdz.baslik"),
          designSection,
          icon = AppIcons.dial,
          keywords = listOf(
            ActionHelper.localize("kdz.kaydet"),
            ActionHelper.localize("sb.baslik"),
            ActionHelper.localize("kdz.cubuk")
          ),
          action = DesignAction(designAction, 4)
        ))
        add(MenuItem(
          ActionHelper.localize("dz.kapiSimgeleri"),
          designSection,
          icon = AppIcons.doors,
          action = DesignAction(designAction, 5)
        ))
        add(MenuItem(
          ActionHelper.localize("dz.lastikler"),
          designSection,
          icon = AppIcons.tires,
          action = DesignAction(designAction, 6)
        ))
        add(MenuItem(
          ActionHelper.localize(""),
          designSection,
          icon = AppIcons.route,
          keywords = listOf(
            ActionHelper.localize(""),
            ActionHelper.localize(""),
            ActionHelper.localize("")
          ),
          action = DesignAction(designAction, 7)
        ))
        // One entry per AutomationMode, all opening design index 8, with the mode's localized
        // group as the keyword.
        for (mode in AutomationMode.entries) {
          add(MenuItem(
            ActionHelper.localize(mode.titleKey()),
            ActionHelper.localize("ae.arama.widget"),
            icon = AppIcons.widgetAdd,
            keywords = listOf(ActionHelper.localize(mode.group.key)),
            action = DesignAction(designAction, 8)
          ))
        }
        // Unlike the design entries, this one's section is its own localized key and its action
        // opens settings page 25.
        add(MenuItem(
          ActionHelper.localize("ae.arama.menzil"),
          ActionHelper.localize("dz.w.menzil"),
          icon = AppIcons.range,
          keywords = listOf("menzil", "range", "kisisel"),
          action = OpenSettingsAction(25)
        ))
      }
    }
    // split with no delimiter characters returns the whole normalized query as one piece, so after
    // the blank filter there is one term or none.
    val searchTerms = query.normalizeSearchText().split(*charArrayOf()).filter { !it.isBlank() }
    // Remembered per language like allItems; these strings are the suggestions offered when there
    // is nothing to list.
    val staticCards = remember(AppLanguages.current) {
      listOf(
        ActionHelper.localize(""),
        ActionHelper.localize("dz.w.rejen"),
        ActionHelper.localize("ay.s.guvenliyer"),
        ActionHelper.localize("gr.plaka"),
        ActionHelper.localize("dil.baslik")
      )
    }
    // An empty or blank query shows the suggestions, whose taps go to onNavigate with the tapped
    // string, and stops here.
    if (searchTerms.isEmpty()) {
      showCameraList(
        ActionHelper.localize(""),
        ActionHelper.localize(""),
        staticCards,
        onNavigate
      )
      return
    }
    // Card entries whose text contains every search term.
    val sortedCards = cards.flatMap { card ->
      card.items.flatMap { (catLabel, catItems) ->
        catItems.filter { item ->
          listOfNotNull(item.title, item.subtitle, item.detail, card.title, catLabel)
            .joinToString(" ").normalizeSearchText().let { combined ->
              searchTerms.all { combined.contains(it, false) }
            }
        }.map { item ->
          SearchResultItem(
            item.title,
            card.title + "" + catLabel,
            card.icon,
            isStatic = false,
            onClick = { onAction(card, item) }
          )
        }
      }
    }.sortedWith(SortKeyComparator(2, searchTerms))
    // Built from the query the same way as searchTerms, so it holds the same terms.
    val indexTerms = query.normalizeSearchText().split(*charArrayOf()).filter { !it.isBlank() }
    val sortedMenuItems = if (indexTerms.isEmpty()) {
      emptyList<MenuItem>()
    } else {
      // An item matches when its title, section and keywords joined by spaces contain every term;
      // contains is called with ignoreCase false.
      allItems.filter { item ->
        (listOf(item.title, item.section) + item.keywords).joinToString(" ").normalizeSearchText().let { combined ->
          indexTerms.all { combined.contains(it, false) }
        }
      }.sortedWith(SortKeyComparator(1, indexTerms))
    }
    // A settings result closes the search before running the action with screenState.
    val menuResults = sortedMenuItems.map { menuItem ->
      SearchResultItem(
        menuItem.title,
        menuItem.section,
        menuItem.icon,
        isStatic = true,
        onClick = {
          onClose()
          menuItem.action(screenState)
        }
      )
    }
    // Card results come first: entries whose title, subtitle, detail, card title and category
    // label together contain every term, sorted by SortKeyComparator(2, terms), each calling
    // onAction(card, item); settings results follow.
    val matchingCams = sortedCards + menuResults
    // No match in either list shows the suggestions under a title formatted with the query.
    if (matchingCams.isEmpty()) {
      showCameraList(
        ActionHelper.localize("", Pair("", query)),
        ActionHelper.localize(""),
        staticCards,
        onNavigate
      )
      return
    }
    // The count covers card and settings results together.
    Text(
      ActionHelper.localize("ay.sonuc", Pair("", matchingCams.size)),
      Modifier.padding(start = (8 / 1.5f).dp, top = (6 / 1.5f).dp, end = (8 / 1.5f).dp, bottom = (12 / 1.5f).dp),
      style = textStyle(17).copy(color = c.textSecondaryColor)
    )
    for (item in matchingCams) {
      // clickable sits before the inner padding, so the whole rounded card is the tap target.
      Row(
        modifier = Modifier
          .padding(bottom = (10 / 1.5f).dp)
          .fillMaxWidth()
          .themedSurface(RoundedCornerShape((22 / 1.5f).dp))
          .clickable(role = Role.Button, onClick = item.onClick)
          .padding(horizontal = (20 / 1.5f).dp, vertical = (14 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The icon tile is 52 / 1.5 ≈ 34.67 dp with 14 / 1.5 ≈ 9.33 dp corners.
        Box(
          modifier = Modifier
            .size((52 / 1.5f).dp)
            .clip(RoundedCornerShape((14 / 1.5f).dp))
            .background(c.iconBackground),
          contentAlignment = Alignment.Center
        ) {
          Icon(item.icon, null, Modifier.size((24 / 1.5f).dp), tint = c.text)
        }
        Column(Modifier.weight(1f)) {
          Text(
            item.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = textStyle(23, 500).copy(color = c.text)
          )
          // isStatic is true only for settings results, so card results get the plain
          // secondary-color subtitle.
          if (item.isStatic) {
            // Settings results show their section as a tinted badge.
            Text(
              item.subtitle,
              Modifier
                .padding(top = (5 / 1.5f).dp)
                .clip(RoundedCornerShape((8 / 1.5f).dp))
                .background(c.accent.copy(alpha = 0.18f))
                .padding(horizontal = (9 / 1.5f).dp, vertical = (3 / 1.5f).dp),
              style = textStyle(14, 600).copy(color = c.text)
            )
          } else {
            Text(
              item.subtitle,
              Modifier.padding(top = (3 / 1.5f).dp),
              style = textStyle(17).copy(color = c.textSecondaryColor)
            )
          }
        }
        Icon(AppIcons.chevron, null, Modifier.size((22 / 1.5f).dp), tint = c.textSecondary)
      }
    }
  }

    // The row readers under the names the rows above call; members here so that the common names
    // text/options bind nowhere else in the package (CameraRowItems.kt holds the rest).
    private fun NoteEditorState.text(): String? = noteText()
    /**
     * The ChoiceRow branch of DetailItem reads its options through this, which delegates to
     * choiceOptions().
     */
    private fun ChoiceRow.options(): List<ChoiceOption> = choiceOptions()

    /** A settings row's on/off state as shown beside it (PreferenceReader): the app's open/closed text. */
    @JvmStatic
    fun statusText(on: Boolean): String = app.climate.theme.bilgisiMİ(on)

    /** ComposeScreenRouter 10, the "ay.s.canli" live page (ScreenActionRouter 2): [showLiveStatus]. */
    @JvmStatic
    fun historyList(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { showLiveStatus() }

    /** ComposeScreenRouter 5, 6, 8 and 9 ("the same camera preview"): the live camera status, as [historyList]. */
    @JvmStatic
    fun preview(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { showLiveStatus() }
}

// ==================== YARDIMCI BİLEŞENLER ====================

@Composable fun VehicleHeader() {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // The vehicle info is collected as state, so a new model name recomposes the header.
    val info by AracKimligi.bilgi.collectAsState()
    val colorMap   by ColorThemes.colorMapFlow.collectAsState()
    val packageMap by PackManager.packageMap.collectAsState()

    // The color and package maps are keys only: a change in either reloads the profile for the
    // same model.
    val profile = remember(info.modelName, colorMap, packageMap) { CarProfiles.loadProfile(context, info.modelName) }
    // The bitmap can be null, in which case the card is drawn empty.
    val image = VehicleImageCache.rememberVehicleBitmap(context, profile, colors.carColor, false)

    // Görseli, sınırlayıcı kutunun merkezine göre hizala
    val bounds = profile.bounds
    // Each bias is the sum of two bounds minus one, twice their mean minus one, so a mean of 0.5
    // centers; bounds[0] 0.2 and bounds[2] 0.6 give -0.2, slightly left. Results are clamped to
    // [-1, 1].
    val alignment = BiasAlignment(
        (bounds[0] + bounds[2] - 1f).coerceIn(-1f, 1f),
        (bounds[1] + bounds[3] - 1f).coerceIn(-1f, 1f),
    )

    // The card is 360 / 1.5 = 240 dp tall; clipping after surfaceCard rounds the image corners to
    // match.
    Box(
        Modifier
            .fillMaxWidth()
            .height((360 / 1.5f).dp)
            .padding(bottom = (6 / 1.5f).dp)
            .surfaceCard(RoundedCornerShape((28 / 1.5f).dp))
            .clip(RoundedCornerShape((28 / 1.5f).dp))
    ) {
        if (image != null) {
            // ContentScale.Fit keeps the whole image visible, placed by the bias alignment; the
            // description comes from AracKimligi.modelAdi.
            Image(image, AracKimligi.modelAdi(info.modelName), Modifier.fillMaxSize(), alignment, ContentScale.Fit)
        }
    }
}

// ==================== YARDIMCI BİLEŞENLER ====================

/** Düzenleme penceresi */
@Composable fun VehicleDetailSection(
    vehicle: VehicleNote,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Seeded once from vehicle.note(); later changes to the note are not picked up while the
    // dialog is open.
    var noteText by remember { mutableStateOf(vehicle.note()) }
    val focusRequester = remember { FocusRequester() }

    // Runs once on entry, so the text field is focused as soon as the dialog appears.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Dismissing is the only path that saves: the text is written with yaz before onDismiss hides
    // the dialog. The platform width limit is off, so the dialog can span the screen.
    Dialog(onDismissRequest = { vehicle.yaz(noteText); onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().background(colors.fill)) {
            TextField(
                value = noteText,
                onValueChange = { noteText = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            )
        }
    }
}

@Composable fun PaddedContent(content: @Composable ColumnScope.() -> Unit) {
    // Content is laid out top-down inside one rounded 24 / 1.5 = 16 dp card spanning the width.
    Column(Modifier.fillMaxWidth().surfaceCard(RoundedCornerShape((24 / 1.5f).dp)), verticalArrangement = Arrangement.Top) {
        content()
    }
}

@Composable fun InfoRow(icon: ImageVector?, label: String, value: String?) {
    val colors = LocalAppColors.current
    Row(
        Modifier.padding(top = (4 / 1.5f).dp, bottom = (6 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the row starts with the label; the tile is 64 / 1.5 ≈ 42.67 dp.
        if (icon != null) {
            Box(
                Modifier.size((64 / 1.5f).dp).clip(RoundedCornerShape((18 / 1.5f).dp)).background(colors.accent),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, modifier = Modifier.size((30 / 1.5f).dp), tint = colors.siyah)
            }
        }
        Column {
            Text(label, maxLines = 1, style = KartStyles.heading(-0.02f, 34, 500).copy(color = colors.accent))
            // A null or blank value draws no second line.
            if (!value.isNullOrBlank()) {
                Text(
                    value,
                    Modifier.padding(top = (2 / 1.5f).dp),
                    style = KartStyles.body(19).copy(color = colors.subtle),
                )
            }
        }
    }
}

@Composable fun SelectableItem(item: BaseItem, isSelected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Selection swaps the tile colors: an accent tile with a dark icon when selected, a filled
    // tile with an accent icon otherwise.
    val bg = if (isSelected) colors.accent else colors.fill
    val fg = if (isSelected) colors.siyah else colors.accent

    // A selected row gets the card surface; an unselected one is only clipped so its ripple stays
    // inside the rounded shape.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = (68 / 1.5f).dp)
            .then(
                if (isSelected) Modifier.surfaceCard(RoundedCornerShape((20 / 1.5f).dp))
                else Modifier.clip(RoundedCornerShape((20 / 1.5f).dp))
            )
            .clickable(role = Role.Button, onClick = onClick)
            // Seçili durumu erişilebilirlik servislerine bildir
            .semantics { selected = isSelected }
            .padding(horizontal = (14 / 1.5f).dp, vertical = (8 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size((48 / 1.5f).dp).clip(RoundedCornerShape((14 / 1.5f).dp)).background(bg),
            contentAlignment = Alignment.Center,
        ) {
            Icon(item.icon, null, modifier = Modifier.size((24 / 1.5f).dp), tint = fg)
        }
        Column(Modifier.weight(1f)) {
            Text(item.title, maxLines = 1, style = KartStyles.body(21, 500).copy(color = colors.accent))
            // The subtitle is kept to one ellipsized line, so rows keep their height near the 68 /
            // 1.5 ≈ 45.33 dp minimum.
            Text(
                item.subtitle,
                Modifier.padding(top = (2 / 1.5f).dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KartStyles.body(15).copy(color = colors.subtle),
            )
        }
    }
}
