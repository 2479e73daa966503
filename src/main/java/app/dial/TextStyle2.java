/*
 * An immutable text style made of a FontType, a size, a weight, a spacing and italic and uppercase
 * flags. It has equality and hashing over all six fields and a string form listing them.
 */
package app.dial;

import app.hashing.HashMixer;
import app.torvetro.arac.byd.HashCombiner;

public final class TextStyle2 {
   public final FontType type;
   public final float size;
   public final int weight;
   public final float spacing;
   public final boolean italic;
   public final boolean uppercase;

   public TextStyle2(FontType type, float size, int weight, float spacing, boolean italic, boolean uppercase) {
      super();
      this.type = type;
      this.size = size;
      this.weight = weight;
      this.spacing = spacing;
      this.italic = italic;
      this.uppercase = uppercase;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TextStyle2)) {
            return false;
         }

         TextStyle2 style = (TextStyle2)other;
         // The type is compared by reference. The other fields are compared by value, with floats
         // going through Float.compare so that NaN equals NaN and 0.0f differs from -0.0f.
         if (this.type != style.type) {
            return false;
         }

         if (Float.compare(this.size, style.size) != 0) {
            return false;
         }

         if (this.weight != style.weight) {
            return false;
         }

         if (Float.compare(this.spacing, style.spacing) != 0) {
            return false;
         }

         if (this.italic != style.italic) {
            return false;
         }

         if (this.uppercase != style.uppercase) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash starts from the type hash times 31. It then folds in size, weight, spacing and
      // italic in that order through the HashCombiner and HashMixer helpers, each given 31.
      int hash = this.type.hashCode() * 31;
      int withSize = HashCombiner.mixFloat(this.size, hash, 31);
      int withWeight = HashMixer.mixInt(this.weight, withSize, 31);
      int withItalic = HashCombiner.mixBoolean(HashCombiner.mixFloat(this.spacing, withWeight, 31), 31, this.italic);
      // The uppercase flag is added last with no further multiply; Boolean.hashCode gives 1231 for
      // true and 1237 for false.
      return Boolean.hashCode(this.uppercase) + withItalic;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("DYazi(tip=").append(this.type).append(", boy=").append(this.size).append(", kalinlik=").append(this.weight).append(", aralik=").append(this.spacing).append(", egik=").append(this.italic).append(", buyuk=").append(this.uppercase).append(")");
      return builder.toString();
   }
}
