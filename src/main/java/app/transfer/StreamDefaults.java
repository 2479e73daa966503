/*
 * Static defaults built once at class load: a ChainedComparator over SortComparator(2) with
 * argument 1, and a set built from three preset strings.
 */
package app.transfer;

import java.util.Set;

public abstract class StreamDefaults {
   public static final ChainedComparator defaultLimiter;
   public static final Set presetNames;

   static {
      SortComparator comparator = new SortComparator(2);
      defaultLimiter = new ChainedComparator(comparator, 1);
      presetNames = B3.m_2.x0(new String[]{"aniFren", "nobet", "elle"});
   }
}
