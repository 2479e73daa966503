/*
 * Kotlin coroutine continuation for WebRtcSession.waitForIceGathering: connection, config and
 * startTime hold values across suspension, and label records the resume point. invokeSuspend
 * stores the result, flags label, and calls waitForIceGathering again with this object.
 */
package app.transfer;

import livekit.org.webrtc.PeerConnection;

public final class SessionState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public WebRtcSession owner;
   public PeerConnection connection;
   public IceCandidateStats config;
   public long startTime;
   public Object result;
   public int label;
   public final WebRtcSession owner2;

   public SessionState(WebRtcSession owner2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner2 = owner2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner2.waitForIceGathering(null, this);
   }
}
