package app.panel;

import app.climate.ui.ComposeHelpers;
import app.torvetro.arac.byd.HashCombiner;
import ints.IntHash;
import numeric.LongHash;

/**
 * Value type whose equals and hashCode both cover all five fields. Keep them in step when adding a
 * field.
 */
public final class NightSummary {
   public final long startMs;
   public final long endMs;
   public final boolean isNight;
   public final int detectionKind;
   public final int gateOpeningKind;

   /**
    * Constructor order differs from field order, with gateOpeningKind third and endMs fourth.
    */
   public NightSummary(long startMs, int detectionKind, int gateOpeningKind, long endMs, boolean isNight) {
      this.startMs = startMs;
      this.endMs = endMs;
      this.isNight = isNight;
      this.detectionKind = detectionKind;
      this.gateOpeningKind = gateOpeningKind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NightSummary)) {
         return false;
      } else {
         NightSummary summary = (NightSummary)other;
         return this.startMs != summary.startMs ? false : (this.endMs != summary.endMs ? false : (this.isNight != summary.isNight ? false : (this.detectionKind != summary.detectionKind ? false : this.gateOpeningKind == summary.gateOpeningKind)));
      }
   }

   @Override
   public final int hashCode() {
      int startHash = Long.hashCode(this.startMs);
      long endMs = this.endMs;
      // Folds startMs, endMs, isNight and detectionKind with multiplier 31, then adds
      // gateOpeningKind's hash.
      int hash = HashCombiner.hashCombineBoolean(LongHash.combine(startHash * 31, endMs, 31), 31, this.isNight);
      return Integer.hashCode(this.gateOpeningKind) + IntHash.combine(this.detectionKind, hash, 31);
   }

   @Override
   public final String toString() {
      // toString uses its own labels rather than the Java field names.
      StringBuilder builder = (new StringBuilder("GeceOzeti(basMs=")).append(this.startMs).append(", sonMs=").append(this.endMs).append(", buGece=").append(this.isNight).append(", algilama=").append(this.detectionKind).append(", kapiAcilisi=");
      return ComposeHelpers.appendIntAndString(builder, this.gateOpeningKind, ")");
   }
}
