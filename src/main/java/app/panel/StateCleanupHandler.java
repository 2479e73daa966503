package app.panel;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import app.torvetro.ui.StateUpdater;
import app.torvetro.ui2.DashboardComponents;

/**
 * Effect cleanup. When the effect leaves composition, it passes the list and error states to
 * updateDisplaySettings.
 */
public final class StateCleanupHandler implements DisposableEffectResult {
   public final Context context;
   public final MutableState cacheState;
   public final MutableState listState;
   public final MutableState errorState;
   public final MutableState keyState;

   public StateCleanupHandler(MutableState cacheState, MutableState keyState, MutableState listState, MutableState errorState, Context context) {
      this.cacheState = cacheState;
      this.keyState = keyState;
      this.context = context;
      this.listState = listState;
      this.errorState = errorState;
   }

   @Override
   public final void dispose() {
      MutableState cache = this.cacheState;
      MutableState key = this.keyState;
      // The cache and key states are wrapped in a new updater with the argument 10 on every
      // dispose.
      StateUpdater updater = new StateUpdater(cache, key, 10);
      DashboardComponents.updateDisplaySettings(this.context, this.listState, this.errorState, updater);
   }
}
