/*
 * Checked exception that also keeps its message in a public field.
 */
package app.transfer;

public final class StreamException extends Exception {
   public final String message;

   public StreamException(String message) {
      super(message);
      this.message = message;
   }
}
