/*
 * Immutable record of a long time with a column and an index.
 */
package app.transfer;

import app.logging.DashboardUtils;

public final class RangeSample {
   public final long time;
   public final int column;
   public final int index;

   public RangeSample(long time, int column, int index) {
      this.time = time;
      this.column = column;
      this.index = index;
   }
}
