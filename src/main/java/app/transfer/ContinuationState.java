package app.transfer;

import java.io.File;

/**
 * Holds the locals and resume label of a suspended importClip call so it can continue where it
 * stopped.
 */
public final class ContinuationState extends G3.c_2 {
   public VehicleState handle;
   public File file;
   public O3.a_2 callback;
   public Object result;
   public int label;
   public final ClipTransferProvider owner;

   public ContinuationState(ClipTransferProvider owner, G3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.importClip(null, null, null, null, this);
   }
}
