/*
 * Per-slot display session state: volatile flags shared across threads, a coroutine job, a timer
 * pair, pending items and a coroutine mutex.
 */
package app.torvetro.arac.gosterge;

import java.util.ArrayList;

public final class DisplaySession {
    public volatile LaunchRequest producer;
    public volatile boolean closing;
    public volatile boolean ready;
    public kotlinx.coroutines.Job job;
    public kotlin.Pair timer;
    /**
     * Fixed at construction; identifies the slot this session occupies.
     */
    public final int slotId;
    public final kotlinx.coroutines.sync.Mutex executor;
    public final ArrayList pending = new ArrayList<>();

    public DisplaySession(int slotId) {
        this.slotId = slotId;
        this.executor = g4.d_2.a();
    }
}
