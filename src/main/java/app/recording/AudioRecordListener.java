/*
 * Listens to WebRTC audio record state and, on the first recording start of a run, stores in the
 * owner's SpeechTracker how long after startedAt it came. The stop event is not used.
 */
package app.recording;

import android.os.SystemClock;

import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioRecordListener implements JavaAudioDeviceModule.AudioRecordStateCallback {
    public final AudioRouteController owner;

    public AudioRecordListener(AudioRouteController audioController) {
        this.owner = audioController;
    }

    @Override
    // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStateCallback
    public final void onWebRtcAudioRecordStart() {
        SpeechTracker speechTracker = this.owner.usageTracker;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (speechTracker) {
            // The offset is kept only while the run is active with mic enabled, and only once,
            // because a negative recordStartAt means it is not yet set.
            if (speechTracker.running && speechTracker.mic && speechTracker.recordStartAt < 0) {
                speechTracker.recordStartAt = elapsedRealtime - speechTracker.startedAt;
            }
        }
    }

    @Override
    // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStateCallback
    public final void onWebRtcAudioRecordStop() {
    }
}
