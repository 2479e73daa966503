package app.panel;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Replays steeringAngleView with the captured width and height.
 */
public final class FloatParamContent implements Function2<Object, Object, Object> {
   public final float width;
   public final float height;
   public final int flags;

   public FloatParamContent(float width, float height, int flags) {
      this.width = width;
      this.height = height;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // Stored flags plus bit 0. The changed argument is only cast to Integer.
      int updated = ComposerKt.changedFlags(this.flags | 1);
      float width = this.width;
      float height = this.height;
      BydScreens.steeringAngleView(width, height, composer, updated);
      return Unit.INSTANCE;
   }
}
