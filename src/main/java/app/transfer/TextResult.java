/*
 * A CodedResult whose payload is a single text string.
 */
package app.transfer;

public final class TextResult extends CodedResult {
   public final String text;

   public TextResult(int code, String text) {
      super(code);
      this.text = text;
   }
}
