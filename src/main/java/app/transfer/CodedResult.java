/*
 * Base result type holding one final integer code set at construction.
 */
package app.transfer;

public abstract class CodedResult {
   public final int code;

   public CodedResult(int code) {
      this.code = code;
   }
}
