/*
 * Holds a boxed index, width and height, any of which may be null.
 */
package app.transfer;

public final class SizeSample {
   public final Integer index;
   public final Double width;
   public final Double height;

   public SizeSample(Integer index, Double width, Double height) {
      this.index = index;
      this.width = width;
      this.height = height;
   }
}
