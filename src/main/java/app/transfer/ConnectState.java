package app.transfer;

import java.util.List;

/**
 * Saved locals and resume label for a suspended connect call: url, items, callback and pending
 * step.
 */
public final class ConnectState extends G3.c_2 {
   public WebRtcSession owner;
   public String url;
   public List items;
   public O3.c_2 callback;
   public O3.a_2 step;
   public Object result;
   public int label;
   public final WebRtcSession owner2;

   public ConnectState(WebRtcSession owner2, G3.c_2 completion) {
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
