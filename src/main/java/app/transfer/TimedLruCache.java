package app.transfer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A session's open clip handles by handle id (CommandDispatcher.handles, read by the Java jobs as
 * slots). At most {@link #capacity} are open. A handle is pinned while a read or a block hash job
 * uses it; one left unpinned and untouched for {@link #IDLE_MS} is dropped by {@link #expire}. A
 * dropped handle's file is closed once nothing pins it. The idle limit is not shown anywhere in the
 * tree: 120 s is a stand-in.
 */
public final class TimedLruCache {
    public static final long IDLE_MS = 120000L;

    public final LinkedHashMap<Integer, SignalItem> entries = new LinkedHashMap<>();

    /** Dropped handles still pinned; closed at their last release. */
    private final HashMap<Integer, SignalItem> closing = new HashMap<>();

    public final int capacity = 4;

    public int lastId;

    public TimedLruCache(int lastId) {
        this.lastId = lastId;
    }

    public final Map<Integer, SignalItem> getOpenHandles() {
        return this.entries;
    }

    /** The open handle [id], marked used at [now]; null when it is not open. */
    public final synchronized SignalItem touch(int id, long now) {
        SignalItem item = this.entries.get(id);
        if (item != null) {
            item.lastUsed = now;
        }
        return item;
    }

    public final synchronized void retain(int id) {
        SignalItem item = this.entries.get(id);
        if (item != null) {
            item.pins++;
        }
    }

    /** Ends one use of [id] at [now]; a dropped handle is closed when its last use ends. */
    public final synchronized void release(int id, long now) {
        SignalItem item = this.entries.get(id);
        if (item == null) {
            item = this.closing.get(id);
        }
        if (item == null) {
            return;
        }
        if (item.pins > 0) {
            item.pins--;
        }
        item.lastUsed = now;
        if (item.pins == 0 && this.closing.remove(id) != null) {
            item.info.close();
        }
    }

    /** Drops [id]; its file is closed now, or at its last release while pinned. */
    public final synchronized void remove(int id) {
        SignalItem item = this.entries.remove(id);
        if (item == null) {
            return;
        }
        if (item.pins > 0) {
            this.closing.put(id, item);
        } else {
            item.info.close();
        }
    }

    /** Drops the unpinned handles not used since [now] - IDLE_MS. */
    public final synchronized void expire(long now) {
        Iterator<Map.Entry<Integer, SignalItem>> iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            SignalItem item = iterator.next().getValue();
            if (item.pins == 0 && now - item.lastUsed >= IDLE_MS) {
                iterator.remove();
                item.info.close();
            }
        }
    }

    // The same operations under the names the Java jobs and the periodic check use.
    public final void unpin(int id, long now) {
        release(id, now);
    }

    public final void remove2(int id) {
        remove(id);
    }

    public final void update(long now) {
        expire(now);
    }
}
