/*
 * Mutable tracking state with a fixed 60000 ms (one minute) timeout and a set of keys already
 * seen. None of its fields are synchronized.
 */
package app.recording;

import java.util.HashSet;

public final class PendingState {
    public final long timeoutMs = 60000;
    public final HashSet seenKeys = new HashSet();
    public String key;
    public Boolean pending;
    public long lastSeenMs;
    public boolean active;
}
