/*
 * A CodedResult pairing a name with a long time; the constructor takes time first and code last.
 */
package app.transfer;

public final class TimedName extends CodedResult {
   public final String name;
   public final long time;

   public TimedName(long time, String name, int code) {
      super(code);
      this.name = name;
      this.time = time;
   }
}
