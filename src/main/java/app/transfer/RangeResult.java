/*
 * A CodedResult with a start and end value, a kind and an inclusive flag; the constructor takes
 * start before code.
 */
package app.transfer;

public final class RangeResult extends CodedResult {
   public final int kind;
   public final long start;
   public final long end;
   public final boolean inclusive;

   public RangeResult(long start, int code, int kind, long end, boolean inclusive) {
      super(code);
      this.kind = kind;
      this.start = start;
      this.end = end;
      this.inclusive = inclusive;
   }
}
