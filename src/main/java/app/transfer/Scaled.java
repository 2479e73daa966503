/*
 * Holds a width, a height and a three-argument Kotlin function named mode.
 */
package app.transfer;

public final class Scaled {
   public final float width;
   public final float height;
   public final kotlin.jvm.functions.Function3 mode;

   public Scaled(float width, float height, kotlin.jvm.functions.Function3 mode) {
      this.width = width;
      this.height = height;
      this.mode = mode;
   }
}
