package app.panel;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.recording.LayoutConfig;
import app.recording.SourceUtils;
import app.ui2.DashboardContentLambda;
import kotlin.Unit;

/**
 * Click action that stores new drive settings for selectedDay through updateDriveSettings. Mode 0
 * copies the settings with the new day, and any other mode applies withPriority.
 */
public final class ShowHistoryAction implements Function0<Object> {
   public final LayoutConfig settings;
   public final int selectedDay;
   public final Context context;
   public final MutableState resultState;
   public final int mode;

   /**
    * Both branches assign the same fields, so mode only changes behaviour in invoke.
    */
   public ShowHistoryAction(LayoutConfig settings, int selectedDay, Context context, MutableState resultState, int mode) {
      this.mode = mode;
      switch (this.mode) {
         case 1:
            SourceUtils first = SourceUtils.INSTANCE;
            this.settings = settings;
            this.selectedDay = selectedDay;
            this.context = context;
            this.resultState = resultState;
            break;
         default:
            SourceUtils second = SourceUtils.INSTANCE;
            this.settings = settings;
            this.selectedDay = selectedDay;
            this.context = context;
            this.resultState = resultState;
      }

   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MutableState resultState = this.resultState;
      Context context = this.context;
      LayoutConfig settings = this.settings;
      int selectedDay = this.selectedDay;
      switch (this.mode) {
         case 0:
            SourceUtils sourceUtils = SourceUtils.INSTANCE;
            Integer oem2Code = settings.oem2Code;
            Integer previousCode;
            // The old code is kept as the previous one only when it was set and differs from the
            // new day. For example, 3 then 5 keeps 3, while 5 then 5 gives null.
            if (oem2Code != null && oem2Code != selectedDay) {
               previousCode = oem2Code;
            } else {
               previousCode = null;
            }

            // Mask 4 leaves the third copy argument at its default, so the false passed here has
            // no effect.
            DashboardContentLambda.updateDriveSettings(context, resultState, LayoutConfig.copy$default(settings, selectedDay, previousCode, false, 4));
            break;
         default:
            Integer selected = selectedDay;
            SourceUtils utils = SourceUtils.INSTANCE;
            // Every mode other than 0 takes this path, including values the constructor treats as
            // the default.
            DashboardContentLambda.updateDriveSettings(context, resultState, SourceUtils.withPriority(settings, selected));
      }

      return unit;
   }
}
