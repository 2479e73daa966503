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
      context.applicationContext
      val settingsSection = ActionHelper.localize("ae.ayarlar")
      val designSection = ActionHelper.localize("dz.baslik")
      val designAction = OpenSettingsAction(23)
      buildList<MenuItem> {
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
        val categoryPages = mapOf(
          Screen.ARAC to "",
          Screen.SURUS to "",
          Screen.GUVENLIK to "sayfa:kayitlar",
          Screen.ENERJI to "",
          Screen.YOLCULUK to "",
          Screen.SISTEM to "ayar"
        )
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
        for (mode in AutomationMode.entries) {
          add(MenuItem(
            ActionHelper.localize(mode.titleKey()),
            ActionHelper.localize("ae.arama.widget"),
            icon = AppIcons.widgetAdd,
            keywords = listOf(ActionHelper.localize(mode.group.key)),
            action = DesignAction(designAction, 8)
          ))
        }
        add(MenuItem(
          ActionHelper.localize("ae.arama.menzil"),
          ActionHelper.localize("dz.w.menzil"),
          icon = AppIcons.range,
          keywords = listOf("menzil", "range", "kisisel"),
          action = OpenSettingsAction(25)
        ))
      }
    }
    val searchTerms = query.normalizeSearchText().split(*charArrayOf()).filter { !it.isBlank() }
    val staticCards = remember(AppLanguages.current) {
      listOf(
        ActionHelper.localize(""),
        ActionHelper.localize("dz.w.rejen"),
        ActionHelper.localize("ay.s.guvenliyer"),
        ActionHelper.localize("gr.plaka"),
        ActionHelper.localize("dil.baslik")
      )
    }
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
    val indexTerms = query.normalizeSearchText().split(*charArrayOf()).filter { !it.isBlank() }
    val sortedMenuItems = if (indexTerms.isEmpty()) {
      emptyList<MenuItem>()
    } else {
      allItems.filter { item ->
        (listOf(item.title, item.section) + item.keywords).joinToString(" ").normalizeSearchText().let { combined ->
          indexTerms.all { combined.contains(it, false) }
        }
      }.sortedWith(SortKeyComparator(1, indexTerms))
    }
    val menuResults = sortedMenuItems.filter { it.section != ActionHelper.localize("ae.ayarlar") }.map { menuItem ->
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
    val matchingCams = sortedCards + menuResults
    if (matchingCams.isEmpty()) {
      showCameraList(
        ActionHelper.localize("", Pair("", query)),
        ActionHelper.localize(""),
        staticCards,
        onNavigate
      )
      return
    }
    Text(
      ActionHelper.localize("ay.sonuc", Pair("", matchingCams.size)),
      Modifier.padding(start = (8 * 1.5f).dp, top = (6 * 1.5f).dp, end = (8 * 1.5f).dp, bottom = (12 * 1.5f).dp),
      style = textStyle(17).copy(color = c.textSecondary)
    )
    for (item in matchingCams) {
      Row(
        modifier = Modifier
          .padding(bottom = (10 * 1.5f).dp)
          .fillMaxWidth()
          .themedSurface(RoundedCornerShape((22 / 1.5f).dp))
          .clickable(role = Role.Button, onClick = item.onClick)
          .padding(horizontal = (20 * 1.5f).dp, vertical = (14 * 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((18 * 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Box(
          modifier = Modifier
            .size((52 * 1.5f).dp)
            .clip(RoundedCornerShape((14 * 1.5f).dp))
            .background(c.iconBackground),
          contentAlignment = Alignment.Center
        ) {
          Icon(item.icon, null, Modifier.size((24 * 1.5f).dp), tint = c.text)
        }
        Column(Modifier.weight(1f)) {
          Text(
            item.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = textStyle(23, 500).copy(color = c.text)
          )
          if (item.isStatic) {
            // Settings results show their section as a tinted badge.
            Text(
              item.subtitle,
              Modifier
                .padding(top = (5 * 1.5f).dp)
                .clip(RoundedCornerShape((8 * 1.5f).dp))
                .background(c.accent.copy(alpha = 0.18f))
                .padding(horizontal = (9 * 1.5f).dp, vertical = (3 * 1.5f).dp),
              style = textStyle(14, 600).copy(color = c.text)
            )
          } else {
            Text(
              item.subtitle,
              Modifier.padding(top = (3 * 1.5f).dp),
              style = textStyle(17).copy(color = c.textSecondary)
            )
          }
        }
        Icon(AppIcons.chevron, null, Modifier.size((22 * 1.5f).dp), tint = c.textSecondary)
      }
    }
  }
