/*
 * Suspension state for WebRtcSession.setupPeerConnection: its fields keep the locals and the
 * resume label across suspension points.
 */
package app.transfer;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;

public final class ConnectPeerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public PeerConnectionFactory L$2;
    public PeerConnection L$3;
    public Object result;
    public int label;
    public final WebRtcSession this$0;

    public ConnectPeerContinuation(WebRtcSession webRtcSession, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = webRtcSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so the method reuses this object instead of
        // starting over with the null arguments.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.setupPeerConnection(null, null, null, null, false, this);
    }
}
