/*
 * Hosts the update panel. It passes all ten of its fields unchanged to a new UpdatePanelBody,
 * which goes through f_2.c with a fixed key into SidePanelHost. The class keeps no state of its
 * own, and the body it builds reads the passed state holders. Its skip check uses if/else instead
 * of an early return.
 */
package app.automation2

import S.f_2
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import kotlinx.coroutines.CoroutineScope
import app.trip.AppPreferences
import app.torvetro.arac.guncelleme.UpdateSettings

class SidePanel(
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
      // A new body object is created on every pass that is not skipped.
      val body = UpdatePanelBody(
          state, connection, appContext, navController, updateState, testState, updateStatus, pendingState,
          onAction, remoteFlag)
      SidePanelHost(f_2.c(649754040, body, composer), composer, 6)
    }
  }
}
