/*
 * Draws the vehicle information panel in one of three layouts, picked by kind. Kind 0 draws the
 * model summary, a text from the hardware info and four info rows. Kind 1 draws an application
 * group and a vehicle group whose content is a new kind-0 PanelSection. Any other kind hosts a new
 * kind-1 PanelSection in SidePanelHost. Each new instance gets the same palette, snapshot and
 * state holders, and the state values are read during composition.
 */
package app.automation2

import H.K1_2
import S.f_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.TextStyles2 as AppTextStyles
import app.climate.theme.CarColorPalette
import app.localization.Translations
import app.trip.CarSnapshot
import app.trip.ModelInfo
import app.torvetro.arac.byd.DonanimBilgisi
import app.torvetro.arac.byd.Metrikler
import app.climate.theme.surface3
import app.climate.theme.text

class PanelSection(
  val state: CarColorPalette,
  val metricsSource: CarSnapshot,
  val summaryState: MutableState<ModelInfo>,
  val hardwareState: MutableState<DonanimBilgisi?>,
  val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Skip when nothing changed since the last composition
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (kind) {
      0 -> {
        val summary = summaryState.value.describe()
        K1_2.b(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTextStyles.title.copy(color = state.text), composer, 0, 0, 65534)
        // When the hardware info or its dilinkTahmini is null, the text for the "sy.taniniyor" key
        // is shown instead.
        val dilink = hardwareState.value?.dilinkTahmini ?: Translations.text("sy.taniniyor")
        K1_2.b(dilink, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTextStyles.body.copy(color = state.surface3), composer, 0, 0, 65534)
        // takeIf(String::isNotEmpty) turns an empty string into null. So a missing hardware
        // record, a null field or "" all show an em dash.
        InfoRow(Translations.text("sy.multimedya"),
            hardwareState.value?.model?.takeIf(String::isNotEmpty) ?: "\u2014", null, composer, 0, 4)
        InfoRow(Translations.text("sy.android"),
            hardwareState.value?.androidSurum?.takeIf(String::isNotEmpty) ?: "\u2014", null, composer, 0, 4)
        InfoRow(Translations.text("sy.yazilim"),
            hardwareState.value?.yazilimSurumu?.takeIf(String::isNotEmpty) ?: "\u2014", null, composer, 0, 4)
        // Shows how many values were read against the size of Metrikler.TUMU. For example, a count
        // of 12 against 40 entries gives "12 / 40".
        InfoRow(Translations.text("sy.okunanDeger"),
            "${readValueCount(metricsSource)} / ${Metrikler.TUMU.size}", null, composer, 0, 4)
      }
      1 -> {
        SettingsGroup(null, Translations.text("sy.uygulama"), null, PanelContents.appInfo, composer, 3072, 5)
        val title = Translations.text("sy.buArac")
        // The nested content is a kind-0 PanelSection, so this group holds the summary and info
        // rows drawn by the first branch.
        SettingsGroup(
            null, title, null,
            f_2.c(-1471534095, PanelSection(state, metricsSource, summaryState, hardwareState, 0), composer),
            composer, 3072, 5)
      }
      else -> SidePanelHost(
          f_2.c(393249462, PanelSection(state, metricsSource, summaryState, hardwareState, 1), composer),
          composer, 6)
    }
  }
}
