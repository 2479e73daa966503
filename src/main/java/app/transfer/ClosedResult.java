/*
 * A CodedResult that carries nothing beyond its integer code.
 */
package app.transfer;

public final class ClosedResult extends CodedResult {
   public ClosedResult(int code) {
      super(code);
   }
}
