package app.transfer;

import java.util.List;

/**
 * A coded result carrying a list of entries.
 */
public final class ItemList extends CodedResult {
   public final List entries;

   public ItemList(int code, List entries) {
      super(code);
      this.entries = entries;
   }
}
