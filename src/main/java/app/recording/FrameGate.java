/*
 * Holds a volatile threshold; isAtOrAfter is true for times equal to or past it.
 */
package app.recording;

public final class FrameGate {

    public volatile long threshold;

    public final boolean isAtOrAfter(long time) {
        return time >= this.threshold;
    }
}
