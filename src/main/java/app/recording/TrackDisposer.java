/*
 * One teardown step of an RtcCall, packaged as a Function0, with the step chosen by caseIndex.
 * Each instance performs exactly one step and returns Unit, so the caller decides the order and
 * which steps run.
 */
package app.recording;

import livekit.org.webrtc.AudioTrack;
import livekit.org.webrtc.MediaSource;

public final class TrackDisposer implements kotlin.jvm.functions.Function0<Object> {
    public final int caseIndex;
    public final RtcCall owner;

    public TrackDisposer(RtcCall owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Cases 4 and 5 skip an absent audio track or source. The others dereference their fields
        // directly. Any index outside 0 to 7, negative ones included, closes the whole owner.
        switch (caseIndex) {
            case 0:
                owner.videoSource.getCapturerObserver().onCapturerStopped();
                return kotlin.Unit.INSTANCE;
            case 1:
                owner.peerConnection.dispose();
                return kotlin.Unit.INSTANCE;
            case 2:
                owner.videoTrack.dispose();
                return kotlin.Unit.INSTANCE;
            case 3:
                owner.videoSource.dispose();
                return kotlin.Unit.INSTANCE;
            case 4:
                AudioTrack audioTrack = owner.audioTrack;
                if (audioTrack != null) {
                    audioTrack.dispose();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                MediaSource mediaSource = owner.audioSource;
                if (mediaSource != null) {
                    mediaSource.dispose();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                owner.peerFactory.dispose();
                return kotlin.Unit.INSTANCE;
            case 7:
                owner.audioHandler.close();
                return kotlin.Unit.INSTANCE;
            default:
                owner.close();
                return kotlin.Unit.INSTANCE;
        }
    }
}
