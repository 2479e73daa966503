/*
 * A CodedResult with no payload beyond its code.
 */
package app.transfer;

public final class EmptyResult extends CodedResult {
   public EmptyResult(int code) {
      super(code);
   }
}
