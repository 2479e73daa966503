package app.commands;

import android.content.Context;

import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import app.recording.MathUtils;
import kotlin.Unit;

/**
 * Kind 0 steps the temperature down one degree and any other kind steps it up. A null temperature
 * sends nothing.
 */
public final class TemperatureAdjuster implements Function0<Object> {
   public final int kind;
   public final Double temperature;
   public final Context context;
   public final ScreenState screen;

   public TemperatureAdjuster(Double temperature, Context context, ScreenState screen, int kind) {
      this.kind = kind;
      this.temperature = temperature;
      this.context = context;
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object unit = Unit.INSTANCE;
      Number temperature;
      // The command value is tenths of a degree, kept within 17.0..33.0
      if (kind != 0) {
         temperature = this.temperature;
         if (temperature != null) {
            // The temperature is rounded before stepping. 21.6 rounds to 22, plus 1 is 23, times
            // 10 is 230. 33.4 gives 340, which is clamped to 330.
            CarControlCards.sendCommand(this.context, this.screen, "klimaSicaklik", MathUtils.clamp((int)(((long)Math.round(temperature.doubleValue()) + 1L) * 10L), 170, 330));
         }
      } else {
         temperature = this.temperature;
         if (temperature != null) {
            CarControlCards.sendCommand(this.context, this.screen, "klimaSicaklik", MathUtils.clamp((int)(((long)Math.round(temperature.doubleValue()) - 1L) * 10L), 170, 330));
         }
      }

      return unit;
   }
}
