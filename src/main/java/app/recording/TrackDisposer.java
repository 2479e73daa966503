package app.recording;

import livekit.org.webrtc.AudioTrack;
import livekit.org.webrtc.MediaSource;

/**
 * Each caseIndex runs one disposal step. Any index outside 0 to 7 closes the whole owner.
 */
public final class TrackDisposer implements O3.a_2 {
    public final int caseIndex;
    public final RtcCall owner;

    public TrackDisposer(RtcCall owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                owner.videoSource.getCapturerObserver().onCapturerStopped();
                return A3.o_2.a;
            case 1:
                owner.peerConnection.dispose();
                return A3.o_2.a;
            case 2:
                owner.videoTrack.dispose();
                return A3.o_2.a;
            case 3:
                owner.videoSource.dispose();
                return A3.o_2.a;
            case 4:
                // Cases 4 and 5 check for null because the audio track and source can be absent.
                // The other cases assume their field is set.
                AudioTrack audioTrack = owner.audioTrack;
                if (audioTrack != null) {
                    audioTrack.dispose();
                }
                return A3.o_2.a;
            case 5:
                MediaSource mediaSource = owner.audioSource;
                if (mediaSource != null) {
                    mediaSource.dispose();
                }
                return A3.o_2.a;
            case 6:
                owner.peerFactory.dispose();
                return A3.o_2.a;
            case 7:
                owner.audioHandler.close();
                return A3.o_2.a;
            default:
                owner.close();
                return A3.o_2.a;
        }
    }
}
