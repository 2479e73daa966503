package app.panel;

import androidx.compose.runtime.Composer;
import app.functions.Function2;
import app.recording.AppScreens;
import app.recording.MathUtils;
import app.util.Unit;
import layout.ColumnScope;
import modifier.Modifier2;
import modifier.ModifierCompanion;

/**
 * Column content chosen by mode. Mode 0 draws CleanupScreen and any other value draws
 * MathUtils.Panel, each with weight 1 in the enclosing column.
 */
public final class SizedContentLambda implements Function2 {
   public final int mode;
   public final ColumnScope scope;

   public SizedContentLambda(ColumnScope scope, int mode) {
      this.mode = mode;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // Low two bits equal to 2 mean no input changed. When the composer is also skipping,
            // the group is skipped instead of being emitted again.
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier2 modifier = androidx.compose.foundation.layout.c_2.g(ModifierCompanion.INSTANCE, 1.0F);
               AppScreens.CleanupScreen(ColumnScope.weight(this.scope, modifier, 1.0F), composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier2 modifier = androidx.compose.foundation.layout.c_2.g(ModifierCompanion.INSTANCE, 1.0F);
               MathUtils.Panel(ColumnScope.weight(this.scope, modifier, 1.0F), composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
