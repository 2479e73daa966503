package app.transfer;

public final class Scaled {
   public final float width;
   public final float height;
   public final O3.f_2 mode;

   /**
    * Holds a float width and height plus a mode value.
    */
   public Scaled(float width, float height, O3.f_2 mode) {
      this.width = width;
      this.height = height;
      this.mode = mode;
   }
}
