package app.recording;

import livekit.org.webrtc.SdpObserver;
import livekit.org.webrtc.SessionDescription;

/**
 * Sets the remote description on owner's peer connection. The outcome reaches the observer, not
 * the return value.
 */
public final class SetRemoteDescriptionTask extends G3.j_2 implements O3.e_2 {
    public Object observer;
    public final RtcCall owner;
    public final String sdp;

    public SetRemoteDescriptionTask(RtcCall owner, String sdp, E3.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.sdp = sdp;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        SetRemoteDescriptionTask setRemoteDescriptionTask = new SetRemoteDescriptionTask(this.owner, this.sdp, completion);
        // value is the SdpObserver given to invoke, and it must be set before invokeSuspend reads
        // it.
        setRemoteDescriptionTask.observer = value;
        return setRemoteDescriptionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRemoteDescriptionTask) create((SdpObserver) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        SdpObserver sdpObserver = (SdpObserver) this.observer;
        // The description is always typed OFFER, so this task only applies incoming offers.
        this.owner.peerConnection.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, this.sdp));
        return A3.o_2.a;
    }
}
