/*
 * A CodedResult carrying one text string.
 */
package app.transfer;

public final class TextOnly extends CodedResult {
   public final String text;

   public TextOnly(int code, String text) {
      super(code);
      this.text = text;
   }
}
