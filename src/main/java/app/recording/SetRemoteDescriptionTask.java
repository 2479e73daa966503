/*
 * Coroutine body that applies an SDP string as the remote OFFER on the owner's peer connection.
 * The SdpObserver it is invoked with receives the outcome.
 */
package app.recording;

import livekit.org.webrtc.SdpObserver;
import livekit.org.webrtc.SessionDescription;

public final class SetRemoteDescriptionTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object observer;
    public final RtcCall owner;
    public final String sdp;

    public SetRemoteDescriptionTask(RtcCall owner, String sdp, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sdp = sdp;
    }

    /**
     * The first argument is the observer. It is stored on the new instance so that invokeSuspend
     * can reach it.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        SetRemoteDescriptionTask setRemoteDescriptionTask = new SetRemoteDescriptionTask(this.owner, this.sdp, completion);
        setRemoteDescriptionTask.observer = value;
        return setRemoteDescriptionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRemoteDescriptionTask) create((SdpObserver) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * This returns Unit as soon as setRemoteDescription has been called. The WebRTC outcome
     * arrives later through the observer, not through this coroutine's result. The description
     * type is always OFFER.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        SdpObserver sdpObserver = (SdpObserver) this.observer;
        this.owner.peerConnection.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, this.sdp));
        return kotlin.Unit.INSTANCE;
    }
}
