package app.torvetro.arac.gosterge;

/**
 * State of a frame watchdog loop (GostergeWorkerTask kinds other than 0): the loop runs until
 * [finished], and onStall runs while [armed] and no frame came for 1.5 s after [lastTickMillis].
 */
public final class FrameWatchdog {
    public final Runnable stallAction;
    public volatile boolean finished;
    public volatile boolean armed;
    public volatile long lastTickMillis;

    public FrameWatchdog(Runnable stallAction) {
        this.stallAction = stallAction;
    }

    public void onStall() {
        stallAction.run();
    }
}
