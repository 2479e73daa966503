package app.torvetro.arac.gosterge;

import android.os.SystemClock;

/**
 * State of a frame watchdog loop (GostergeWorkerTask kinds other than 0): tick() on each frame
 * arms it, finish() ends the loop, and onStall runs while armed and no frame came for 1.5 s.
 */
public final class FrameWatchdog {
    public final Runnable stallAction;
    public volatile boolean finished;
    public volatile boolean armed;
    public volatile long lastTickMillis;

    public FrameWatchdog(Runnable stallAction) {
        this.stallAction = stallAction;
    }

    public void tick() {
        lastTickMillis = SystemClock.elapsedRealtime();
        armed = true;
    }

    public void finish() {
        finished = true;
    }

    public void onStall() {
        stallAction.run();
    }
}
