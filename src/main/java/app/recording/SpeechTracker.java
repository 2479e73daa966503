/*
 * Tracks one listen or talk check at a time and reports its outcome once through a callback. start
 * arms a run after ending any run still active. finish decides whether the run was persuasive, and
 * emit builds a PlaybackResult from the counters. start and finish share the object's lock.
 */
package app.recording;

import kotlin.ResultKt;

public final class SpeechTracker {
    public boolean listen;
    public final MappingFunction callback;
    public boolean talk;
    public int frames = 0;
    public int silentFrames = 0;
    public int voiceFrames = 0;
    public long firstVoiceAt = -1;
    public long lastVoiceAt = -1;
    public long silenceSince = -1;
    public String source = "medya";
    public long startTime = 0;
    public boolean running = false;

    public SpeechTracker(MappingFunction callback) {
        this.callback = callback;
    }

    /**
     * A call with both listen and talk false arms nothing, yet it still finishes and reports a run
     * that was active.
     */
    public final synchronized void start(long startedUptimeMs, String source, boolean listen, boolean talk) {
        if (this.running) {
            finish();
        }
        if (listen || talk) {
            this.running = true;
            this.listen = listen;
            this.talk = talk;
            this.source = source;
            this.startTime = startedUptimeMs;
            this.firstVoiceAt = -1L;
            this.lastVoiceAt = -1L;
            this.frames = 0;
            this.silentFrames = 0;
            this.silenceSince = -1L;
            this.voiceFrames = 0;
        }
    }

    public final synchronized void finish() {
        boolean z;
        if (this.running) {
            // A listen run with fewer than 100 frames is not persuasive, and neither is a talk run
            // with no voice frames. For example, a listen run with 80 frames reports false.
            if (this.listen && this.frames < 100) {
                z = false;
            } else {
                z = true;
            }
            if (z && this.talk && this.voiceFrames <= 0) {
                z = false;
            }
            emit(z);
        }
    }

    /**
     * running is cleared before reporting, so a later finish does not report the same run twice.
     */
    public final void emit(boolean persuasive) {
        String str;
        this.running = false;
        if (this.listen && this.talk) {
            str = "ikisi";
        } else if (this.listen) {
            str = "dinle";
        } else {
            str = "konus";
        }
        Boolean valueOf;
        // The listen outcome is true only when frames were seen and none of them were silent. It
        // is null for a run without listen or without frames.
        if (this.listen && this.frames > 0) {
            valueOf = Boolean.valueOf(this.silentFrames == 0);
        } else {
            valueOf = null;
        }
        Boolean valueOf2;
        // A talk outcome exists only once silenceSince has been set.
        if (this.talk && this.silenceSince >= 0) {
            valueOf2 = Boolean.valueOf(this.voiceFrames > 0);
        } else {
            valueOf2 = null;
        }
        Long valueOf3;
        if (this.listen) {
            valueOf3 = Long.valueOf(this.lastVoiceAt);
        } else {
            valueOf3 = null;
        }
        PlaybackResult result = new PlaybackResult(str, this.source, this.firstVoiceAt, this.silenceSince, valueOf, valueOf2, persuasive, valueOf3);
        // A throwing callback is caught and its failure discarded, so emit never passes on an
        // exception from the callback.
        try {
            this.callback.invoke(result);
        } catch (Throwable result2) {
            ResultKt.createFailure(result2);
        }
    }
}
