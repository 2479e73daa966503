/*
 * Kotlin coroutine continuation for WebRtcSession.connect: its fields keep the owner, url, items,
 * callback and step across suspension, and label records the resume point. invokeSuspend stores
 * the resumed result, flags label, and calls connect again with this object and null arguments.
 */
package app.transfer;

import java.util.List;

public final class ConnectState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public WebRtcSession owner;
   public String url;
   public List items;
   public kotlin.jvm.functions.Function1 callback;
   public kotlin.jvm.functions.Function0 step;
   public Object result;
   public int label;
   public final WebRtcSession owner2;

   public ConnectState(WebRtcSession owner2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner2 = owner2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner2.connect(null, null, null, null, this);
   }
}
