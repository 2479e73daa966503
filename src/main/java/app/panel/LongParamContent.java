package app.panel;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Replays gauge with the captured size, duration and weight, using the stored flags plus bit 0.
 */
public final class LongParamContent implements Function2<Object, Object, Object> {
   public final float size;
   public final long durationMs;
   public final float weight;
   public final int flags;

   /**
    * Constructor order is size, weight, flags, durationMs, while gauge takes size, durationMs,
    * weight.
    */
   public LongParamContent(float size, float weight, int flags, long durationMs) {
      this.size = size;
      this.durationMs = durationMs;
      this.weight = weight;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      int updated = ComposerKt.changedFlags(this.flags | 1);
      float size = this.size;
      float weight = this.weight;
      BydScreens.gauge(size, this.durationMs, weight, composer, updated);
      return Unit.INSTANCE;
   }
}
