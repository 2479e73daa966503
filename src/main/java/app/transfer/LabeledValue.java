/*
 * A CodedResult pairing a string label with a boxed Long value that may be null.
 */
package app.transfer;

public final class LabeledValue extends CodedResult {
   public final String label;
   public final Long value;

   public LabeledValue(int code, Long value, String label) {
      super(code);
      this.label = label;
      this.value = value;
   }
}
