/*
 * Holds a DataSource, a list of float thresholds, a list of Color2 values and a fallback Color2,
 * with equality, hashing and a string form over all four.
 */
package app.dial;

import java.util.ArrayList;
import app.climate.util.TelemetriKt;

public final class StepSpec extends TelemetriKt {
   public final DataSource source;
   /**
    * Both lists are stored as given, not copied, so later changes by the caller affect equals and
    * hashCode.
    */
   public final ArrayList<Float> thresholds;
   public final ArrayList<Color2> colors;
   public final Color2 fallback;

   public StepSpec(DataSource source, ArrayList thresholds, ArrayList colors, Color2 fallback) {
      this.source = source;
      this.thresholds = thresholds;
      this.colors = colors;
      this.fallback = fallback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof StepSpec)) {
            return false;
         }

         StepSpec spec = (StepSpec)other;
         // The source is compared by reference; the lists and fallback are compared with equals.
         if (this.source != spec.source) {
            return false;
         }

         // ArrayList.equals compares elements pairwise in order, so the same thresholds in a
         // different order are unequal.
         if (!this.thresholds.equals(spec.thresholds)) {
            return false;
         }

         if (!this.colors.equals(spec.colors)) {
            return false;
         }

         if (!this.fallback.equals(spec.fallback)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each field is folded in as hash = (hash + fieldHash) * 31, and the last is added without a
      // multiply. Field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      int hash = this.source.hashCode() * 31;
      hash = (this.thresholds.hashCode() + hash) * 31;
      hash = (this.colors.hashCode() + hash) * 31;
      return this.fallback.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("Basamak(veri=").append(this.source).append(", esikler=").append(this.thresholds).append(", renkler=").append(this.colors).append(", varsayilan=").append(this.fallback).append(")");
      return builder.toString();
   }
}
