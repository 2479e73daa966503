/*
 * A CodedResult with no fields of its own beyond the code.
 */
package app.transfer;

public final class NullResult extends CodedResult {
   public NullResult(int code) {
      super(code);
   }
}
