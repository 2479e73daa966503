/*
 * A CodedResult that adds a LocalDate, a StatusTracker reference, a count and an enabled flag, all
 * fixed at construction.
 */
package app.transfer;

import java.time.LocalDate;

public final class DatedEvent extends CodedResult {
   public final LocalDate date;
   public final StatusTracker source;
   public final int count;
   public final boolean enabled;

   public DatedEvent(int code, LocalDate date, StatusTracker source, int count, boolean enabled) {
      super(code);
      this.date = date;
      this.source = source;
      this.count = count;
      this.enabled = enabled;
   }
}
