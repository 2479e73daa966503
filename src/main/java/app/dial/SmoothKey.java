/*
 * An immutable key pairing a DataSource with a duration in milliseconds; equals and hashCode use
 * both fields.
 */
package app.dial;

public final class SmoothKey {
   public final DataSource source;
   public final int durationMs;

   public SmoothKey(DataSource source, int durationMs) {
      super();
      this.source = source;
      this.durationMs = durationMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SmoothKey)) {
            return false;
         }

         SmoothKey key = (SmoothKey)other;
         // Sources are compared by reference, so two keys match only when they hold the same
         // DataSource instance.
         if (this.source != key.source) {
            return false;
         }

         if (this.durationMs != key.durationMs) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // For example, a source hash of 2 and 300 ms gives 2*31+300 = 362. A null source would throw
      // NullPointerException here.
      return this.source.hashCode() * 31 + Integer.hashCode(this.durationMs);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("YumusakAnahtar(veri=").append(this.source).append(", ms=").append(this.durationMs).append(")");
      return builder.toString();
   }
}
