/*
 * An Expression that is a single fixed float, with equality and hashing on that float.
 */
package app.dial;

public final class ConstantSpec extends Expression {
   public final float value;

   public ConstantSpec(float value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ConstantSpec)) {
            return false;
         }

         ConstantSpec spec = (ConstantSpec)other;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
         // This agrees with Float.hashCode below.
         if (Float.compare(this.value, spec.value) != 0) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("Sabit(deger=").append(this.value).append(")");
      return builder.toString();
   }
}
