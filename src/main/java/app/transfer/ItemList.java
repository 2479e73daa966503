/*
 * A CodedResult carrying a list of string entries.
 */
package app.transfer;

import java.util.List;

public final class ItemList extends CodedResult {
   public final List<String> entries;

   public ItemList(int code, List<String> entries) {
      super(code);
      this.entries = entries;
   }
}
