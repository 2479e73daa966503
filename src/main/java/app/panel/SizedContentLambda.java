package app.panel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreens;
import app.recording.MathUtils;
import kotlin.Unit;
import layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;

/**
 * Column content chosen by mode. Mode 0 draws CleanupScreen and any other value draws
 * MathUtils.Panel, each with weight 1 in the enclosing column.
 */
public final class SizedContentLambda implements Function2<Object, Object, Object> {
   public final int mode;
   public final androidx.compose.foundation.layout.ColumnScope scope;

   public SizedContentLambda(androidx.compose.foundation.layout.ColumnScope scope, int mode) {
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
               Modifier modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, 1.0F);
               AppScreens.CleanupScreen(ColumnScope.weight(this.scope, modifier, 1.0F), composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, 1.0F);
               MathUtils.Panel(ColumnScope.weight(this.scope, modifier, 1.0F), composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
