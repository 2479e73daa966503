/*
 * Reports whether an int reading has stayed the same for 120000 ms.
 */
package app.recording;

public final class StillnessDetector {
    public final long thresholdMs = 120000;
    public int lastValue;
    public boolean initialized;
    public long lastChangeMs;

    /**
     * The first call, or any changed value, restarts the clock. For example, value 5 at 0 ms and
     * again at 120000 ms gives "durgun".
     */
    public final synchronized String checkStillness(int currentValue, long nowMs) {
        if (!initialized || currentValue != lastValue) {
            lastValue = currentValue;
            initialized = true;
            lastChangeMs = nowMs;
        }
        return (nowMs - lastChangeMs >= thresholdMs) ? "durgun" : "akiyor";
    }
}
