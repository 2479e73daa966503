/*
 * A CodedResult pairing text with a long start time; the constructor takes the start time first
 * and code last.
 */
package app.transfer;

public final class TimedText extends CodedResult {
   public final String text;
   public final long startTime;

   public TimedText(long startTime, String text, int code) {
      super(code);
      this.text = text;
      this.startTime = startTime;
   }
}
