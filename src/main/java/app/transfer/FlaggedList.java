/*
 * A CodedResult carrying a list of strings and a boolean flag, both set once at construction.
 */
package app.transfer;

import java.util.List;

public final class FlaggedList extends CodedResult {
   public final List<String> values;
   public final boolean flagged;

   public FlaggedList(int code, List<String> values, boolean flagged) {
      super(code);
      this.values = values;
      this.flagged = flagged;
   }
}
