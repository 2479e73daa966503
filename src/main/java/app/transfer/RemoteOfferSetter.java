/*
 * Suspend lambda that, given an SdpObserver, applies the captured SDP string to the captured
 * PeerConnection as the remote OFFER. create copies the captured values into a new instance and
 * stores the observer in L$0. invoke builds that instance and runs its body at once with Unit. The
 * body never suspends: it starts setRemoteDescription, which reports its outcome to the observer,
 * and returns Unit.
 */
package app.transfer;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.SdpObserver;
import livekit.org.webrtc.SessionDescription;

public final class RemoteOfferSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final PeerConnection $pc;
    public final String $sdp;

    public RemoteOfferSetter(PeerConnection peerConnection, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$pc = peerConnection;
        this.$sdp = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RemoteOfferSetter offerSetter = new RemoteOfferSetter(this.$pc, this.$sdp, continuation);
        offerSetter.L$0 = obj;
        return offerSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteOfferSetter offerSetter = (RemoteOfferSetter) create((SdpObserver) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's return value is ignored; invoke always returns Unit.
        offerSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        SdpObserver sdpObserver = (SdpObserver) this.L$0;
        // The type is always OFFER, so this lambda cannot apply a remote answer.
        this.$pc.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, this.$sdp));
        return kotlin.Unit.INSTANCE;
    }
}
