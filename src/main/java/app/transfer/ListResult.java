/*
 * A CodedResult carrying a list of string items.
 */
package app.transfer;

import java.util.List;

public final class ListResult extends CodedResult {
   public final List<String> items;

   public ListResult(int code, List<String> items) {
      super(code);
      this.items = items;
   }
}
