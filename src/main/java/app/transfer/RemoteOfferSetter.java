package app.transfer;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.SdpObserver;
import livekit.org.webrtc.SessionDescription;

public final class RemoteOfferSetter extends G3.j_2 implements O3.e_2 {
    public Object L$0;
    public final PeerConnection $pc;
    public final String $sdp;

    public RemoteOfferSetter(PeerConnection peerConnection, String str, E3.d_2 continuation) {
        super(2, continuation);
        this.$pc = peerConnection;
        this.$sdp = str;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        RemoteOfferSetter offerSetter = new RemoteOfferSetter(this.$pc, this.$sdp, continuation);
        offerSetter.L$0 = obj;
        return offerSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit. The result of setRemoteDescription arrives
        // through the given SdpObserver.
        RemoteOfferSetter offerSetter = (RemoteOfferSetter) create((SdpObserver) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        offerSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        SdpObserver sdpObserver = (SdpObserver) this.L$0;
        // The SDP text is always applied as the remote OFFER.
        this.$pc.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, this.$sdp));
        return A3.o_2.a;
    }
}
