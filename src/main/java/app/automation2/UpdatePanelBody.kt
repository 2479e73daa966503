/*
 * Lays out the update settings panel as a fixed sequence of groups. They come in this order:
 * summary, an optional test release, a settings card, the mode group, an optional grid group, an
 * optional remote-access warning, then callback, context and preference groups. Each optional
 * piece sits in its own replace group, so showing or hiding it does not move the slots of the
 * items that follow. The layout reads updateStatus, remoteFlag and the test-release value during
 * composition, so a change to any of them recomposes the panel.
 */
package app.automation2

import H.K1_2
import K.d_2
import L2.z7
import S.f_2
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles2 as AppTextStyles
import app.climate.theme.CarColorPalette
import app.localization.Translations
import kotlinx.coroutines.CoroutineScope
import app.shared.PreferenceContent
import app.trip.AppPreferences
import app.widgets.SectionCard
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.arac.guncelleme.UpdateSettings
import y.e_2
import app.climate.theme.success
import app.climate.theme.warning
import app.climate.theme.surface

class UpdatePanelBody(
    val state: CarColorPalette,
    val connection: AppPreferences,
    val appContext: Context,
    val navController: CoroutineScope,
    val updateState: MutableState<*>,
    val testState: MutableState<*>,
    val updateStatus: MutableState<UpdateSettings>,
    val pendingState: MutableState<*>,
    val onAction: (Int) -> Unit,
    val remoteFlag: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Skip when nothing changed since the last composition
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      SettingsGroup(
          null, null, null,
          f_2.c(1842313788, UpdateSummaryContent(state, appContext, navController, updateState, testState), composer),
          composer, 3072, 7)
      // A test build is only offered while the test channel is enabled
      val shown = (d_2.x(Guncelleyici.test, composer).value as Guncelleyici.TestSurumu?)
          ?.takeIf { updateStatus.value.testChannel }
      // The replace group is opened whether or not the test group is drawn, so the slot layout
      // after it stays the same in both cases.
      composer.startReplaceGroup(1100100590)
      if (shown != null) {
        SettingsGroup(
            null, null, null,
            f_2.c(1935750372, TestReleaseContent(shown, state, navController, appContext, updateState), composer),
            composer, 3072, 7)
      }
      composer.endReplaceGroup()
      val title = Translations.text("sn.baslik")
      // The value passed to e_2.a works out to 20 / 1.5 ≈ 13.33.
      val modifier = z7.w0(Modifier, e_2.a(20f / 1.5f)).background(state.surface, RectangleShape)
      val subtitle = Translations.text("sn.ayarAlt")
      val icon = AppIcons.settingsIcon()
      composer.startReplaceGroup(1100125962)
      var onClick = composer.rememberedValue()
      // Nothing is checked for change here. The handler is built once on the first composition and
      // then reused on every later pass.
      if (onClick === Composer.Empty) {
        onClick = StateAction(pendingState, 11)
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceGroup()
      SectionCard(title, modifier, subtitle, icon, false, null, onClick as () -> Unit, null, composer, 1572864, 176)
      val modeTitle = Translations.text("gn.mod.baslik")
      SettingsGroup(
          null, modeTitle, null,
          f_2.c(455248371, UpdateModeContent(onAction, state, updateStatus, 0), composer),
          composer, 3072, 5)
      composer.startReplaceGroup(1100137428)
      // The grid group is a second UpdateModeContent, this time with kind 1, and it is drawn only
      // while showGrid is true.
      if (updateStatus.value.showGrid) {
        SettingsGroup(
            null, Translations.text("gn.izgara.baslik"), null,
            f_2.c(1400314903, UpdateModeContent(onAction, state, updateStatus, 1), composer),
            composer, 3072, 5)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(1100145862)
      // The warning disappears only when the connection has remote access and remoteFlag is true.
      // If either one fails, the warning is shown.
      if (!connection.hasRemoteAccess() || !remoteFlag.value) {
        val warning = Translations.text("gn.uzaktanUyari")
        val style = AppTextStyles.body.copy(color = state.warning)
        K1_2.b(warning, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 65534)
      }
      composer.endReplaceGroup()
      // These last three groups are drawn on every pass that is not skipped, always in this order
      // after the optional warning.
      SettingsGroup(
          null, null, null,
          f_2.c(1673527988, CallbackStateContent(onAction, updateStatus, 1), composer),
          composer, 3072, 7)
      SettingsGroup(
          null, null, null,
          f_2.c(-1403159691, ContextStateContent(onAction, appContext, updateStatus, 7), composer),
          composer, 3072, 7)
      SettingsGroup(
          null, null, null,
          f_2.c(-184880074, PreferenceContent(connection, navController, appContext, state, remoteFlag, 18), composer),
          composer, 3072, 7)
    }
  }
}
