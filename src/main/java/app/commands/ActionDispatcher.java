package app.commands;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import app.trip.CarSnapshot;
import kotlin.Unit;

/**
 * Kind 0 draws CarSnapshotCard and any other kind draws CarSnapshotPanel, both with the same
 * screen and snapshot.
 */
public final class ActionDispatcher implements Function2<Object, Object, Object> {
   public final int kind;
   public final ScreenState screen;
   public final CarSnapshot snapshot;
   public final int flags;

   public ActionDispatcher(ScreenState screen, CarSnapshot snapshot, int flags, int kind) {
      this.kind = kind;
      this.screen = screen;
      this.snapshot = snapshot;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed;
      switch(this.kind) {
      case 0:
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarDashboardKt.CarSnapshotCard(this.screen, this.snapshot, composer, changed);
         break;
      default:
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarDashboardKt.CarSnapshotPanel(this.screen, this.snapshot, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
