/*
 * Checked exception that keeps its message in a field and returns it unchanged from describe.
 */
package app.transfer;

public final class ErrorResult extends Exception {
   public final String errorMessage;

   public ErrorResult(String errorMessage) {
      super(errorMessage);
      this.errorMessage = errorMessage;
   }

   public final String describe() {
      return this.errorMessage;
   }
}
