/*
 * Receives microphone and playback sample buffers from the WebRTC audio device module and feeds
 * their peak levels into the owner's SpeechTracker. Both callbacks decode 16-bit little-endian
 * samples the same way and then update the shared tracker under its monitor. Each records the time
 * of its first buffer relative to startedAt and keeps a running peak. Both apply the same
 * completion test, so whichever callback sees the last needed condition calls complete(true).
 */
package app.recording;

import android.os.SystemClock;

import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioLevelListener implements JavaAudioDeviceModule.SamplesReadyCallback, JavaAudioDeviceModule.PlaybackSamplesReadyCallback {
    public final AudioRouteController owner;

    public AudioLevelListener(AudioRouteController audioController) {
        this.owner = audioController;
    }

    @Override
    // livekit.org.webrtc.audio.JavaAudioDeviceModule.SamplesReadyCallback
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        // The tracker is read from the owner on every call, so a tracker swapped on the owner is
        // picked up by the next buffer.
        SpeechTracker speechTracker = this.owner.usageTracker;
        byte[] data = audioSamples.getData();
        int peak = 0;
        if (data != null) {
            // 16 bit little-endian örneklerin en büyük mutlak değeri
            int index = 0;
            int max = 0;
            // The loop stops when fewer than two bytes remain, so a trailing odd byte is ignored
            // and an empty or one-byte buffer leaves peak at 0.
            while (true) {
                int next = index + 1;
                if (next >= data.length) {
                    break;
                }
                // The high byte is shifted with its sign and the low byte is masked. For example,
                // bytes 0x34, 0x12 give 0x1234 = 4660, and bytes 0x00, 0x80 give -32768, which
                // becomes 32768 after the sign flip because the value is an int.
                int sample = (short) ((((int) data[next]) << 8) | (((int) data[index]) & 255));
                if (sample < 0) {
                    sample = -sample;
                }
                if (sample > max) {
                    max = sample;
                }
                index += 2;
            }
            peak = max;
        }
        // The time is read before taking the lock, so waiting on the monitor does not delay the
        // timestamp.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (speechTracker) {
            if (speechTracker.running && speechTracker.mic) {
                // A negative value means no mic buffer has been seen yet, so only the first buffer
                // sets this offset from startedAt.
                if (speechTracker.lastMicVoiceAt < 0) {
                    speechTracker.lastMicVoiceAt = elapsedRealtime - speechTracker.startedAt;
                }
                int micFrames = ++speechTracker.micFrames;
                if (peak > speechTracker.peakMic) {
                    speechTracker.peakMic = peak;
                }
                // Completion needs at least 100 mic buffers and, if talk was requested, a playback
                // peak above zero. With mic and talk both set, buffer 100 completes only if
                // playback has already produced a non-silent sample.
                if ((!speechTracker.mic || micFrames >= 100) && (!speechTracker.talk || speechTracker.peakTalk > 0)) {
                    speechTracker.complete(true);
                }
            }
        }
    }

    @Override
    // livekit.org.webrtc.audio.JavaAudioDeviceModule.PlaybackSamplesReadyCallback
    public void onWebRtcAudioTrackSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        SpeechTracker speechTracker = this.owner.usageTracker;
        byte[] data = audioSamples.getData();
        int peak = 0;
        if (data != null) {
            int index = 0;
            int max = 0;
            while (true) {
                int next = index + 1;
                if (next >= data.length) {
                    break;
                }
                int sample = (short) ((((int) data[next]) << 8) | (((int) data[index]) & 255));
                if (sample < 0) {
                    sample = -sample;
                }
                if (sample > max) {
                    max = sample;
                }
                index += 2;
            }
            peak = max;
        }
        // As on the record side, the time is taken before locking and stored relative to
        // startedAt.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (speechTracker) {
            if (speechTracker.running && speechTracker.talk) {
                // Only the first playback buffer of a run sets this offset.
                if (speechTracker.lastTalkPlayAt < 0) {
                    speechTracker.lastTalkPlayAt = elapsedRealtime - speechTracker.startedAt;
                }
                if (peak > speechTracker.peakTalk) {
                    speechTracker.peakTalk = peak;
                }
                // This is the same test as on the record side, so a playback buffer can finish a
                // run whose mic count already reached 100.
                if ((!speechTracker.mic || speechTracker.micFrames >= 100) && (!speechTracker.talk || speechTracker.peakTalk > 0)) {
                    speechTracker.complete(true);
                }
            }
        }
    }
}
