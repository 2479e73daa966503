/*
 * A CodedResult carrying an integer index and a text string.
 */
package app.transfer;

public final class IndexedText extends CodedResult {
   public final int index;
   public final String text;

   public IndexedText(int code, int index, String label, String text) {
      super(code);
      this.index = index;
      this.text = text;
   }
}
