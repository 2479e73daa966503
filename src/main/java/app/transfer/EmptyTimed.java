/*
 * A CodedResult whose only content is the inherited code.
 */
package app.transfer;

public final class EmptyTimed extends CodedResult {
   public EmptyTimed(int code) {
      super(code);
   }
}
