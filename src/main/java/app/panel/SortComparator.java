package app.panel;

import app.input.MediaUtilsKt;
import app.recording.Reason;

import java.io.File;
import java.util.Comparator;

/**
 * Kind 0 orders by KameraType ordinal and kind 1 by Reason time ascending. Kinds 2 and 3 and any
 * other value swap the operands, giving newest time or descending file name first.
 */
public final class SortComparator implements Comparator {
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return MediaUtilsKt.compareNullable(((KameraType)first).ordinal(), ((KameraType)second).ordinal());
         case 1:
            return MediaUtilsKt.compareNullable(((Reason)first).timeMs, ((Reason)second).timeMs);
         case 2:
            // Operands are swapped so the later timeMs sorts first.
            return MediaUtilsKt.compareNullable(((CommandRecord)second).timeMs, ((CommandRecord)first).timeMs);
         case 3:
            return MediaUtilsKt.compareNullable(((ListEvent)second).timeMs, ((ListEvent)first).timeMs);
         default:
            return MediaUtilsKt.compareNullable(((File)second).getName(), ((File)first).getName());
      }
   }
}
