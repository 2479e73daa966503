/*
 * Kotlin coroutine continuation for ClipTransferProvider.importClip: handle, file and callback
 * hold values across suspension, and label records the resume point. invokeSuspend stores the
 * resumed result, flags label, and calls importClip again with this object and null arguments.
 */
package app.transfer;

import java.io.File;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public VehicleState handle;
   public File file;
   public kotlin.jvm.functions.Function0 callback;
   public Object result;
   public int label;
   public final ClipTransferProvider owner;

   public ContinuationState(ClipTransferProvider owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
