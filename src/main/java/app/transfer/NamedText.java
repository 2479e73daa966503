/*
 * A CodedResult carrying one name string.
 */
package app.transfer;

public final class NamedText extends CodedResult {
   public final String name;

   public NamedText(int code, String name) {
      super(code);
      this.name = name;
   }
}
