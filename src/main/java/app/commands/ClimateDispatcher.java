package app.commands;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

import androidx.compose.ui.Modifier;

/**
 * Composable wrapper. Kind 0 draws EnginePowerCard, kind 1 draws SlopeCard, and any other kind
 * draws the acceleration gauge, all with the same value and modifier.
 */
public final class ClimateDispatcher implements Function2<Object, Object, Object> {
   public final int kind;
   public final Double value;
   public final Modifier modifier;
   public final int flags;

   public ClimateDispatcher(Double value, Modifier modifier, int flags, int kind) {
      this.kind = kind;
      this.value = value;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int changed;
      switch(kind) {
      case 0:
         // changedArg is not read. OR-ing 1 always sets bit 0 of flags, so 4 becomes 5 before
         // updateChangedFlags.
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarDashboardKt.EnginePowerCard(this.value, this.modifier, composer, changed);
         break;
      case 1:
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarDashboardKt.SlopeCard(this.value, this.modifier, composer, changed);
         break;
      default:
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         ComponentUtils.accelerationGauge(this.value, this.modifier, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
