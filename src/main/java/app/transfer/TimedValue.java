/*
 * A CodedResult carrying a single long time value.
 */
package app.transfer;

public final class TimedValue extends CodedResult {
   public final long time;

   public TimedValue(int code, long time) {
      super(code);
      this.time = time;
   }
}
