/*
 * Holds one of two kinds of per-object state behind a single items field: the no-argument form
 * keeps an ArrayList of TouchTracker entries looked up by id, and the long[] form keeps a table of
 * window lengths indexed by how many changes were recorded. recordTime bumps count and stores the
 * latest time, reset clears both, and isWithinWindow reads them under the same lock. findFrame
 * matches trackers against last, so setLastTime must be called with the current frame time before
 * looking up that frame's boxes.
 */
package app.recording;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChangeWindow {
    /**
     * Each method casts items to the form it expects, so isWithinWindow needs an instance built
     * with a long[] and the tracker lookups need one built without arguments; the wrong form
     * throws ClassCastException.
     */
    public final Object items;
    public int count;
    public long last;

    public ChangeWindow() {
        this.items = new ArrayList();
        this.count = 1;
    }

    /**
     * The table needs at least six entries once count reaches 6, because isWithinWindow reads at
     * most index 5.
     */
    public ChangeWindow(long[] items) {
        this.items = items;
        this.last = Long.MIN_VALUE;
    }

    public final synchronized void reset() {
        count = 0;
        last = Long.MIN_VALUE;
    }

    public final synchronized void recordTime(long j) {
        this.count++;
        this.last = j;
    }

    // The allowed window length grows with the number of recorded changes (capped at index 5).
    public final synchronized boolean isWithinWindow(long currentTimeMillis) {
        boolean z = false;
        // Before the first recordTime, or right after reset, no window is open.
        if (this.count <= 0 || this.last == Long.MIN_VALUE) {
            return false;
        }
        // Example: count 3 selects entry 2, and any count of 6 or more selects entry 5.
        int h0 = MathUtils.clamp(this.count - 1, 0, 5);
        long[] jArr = (long[]) this.items;
        long j = jArr[h0];
        long j2 = this.last;
        // The window is half-open and starts at last: with last 1000 and a length of 500, a time
        // of 1499 is inside, 1500 is not, and any time before 1000 is also outside.
        if (0 <= currentTimeMillis - j2 && currentTimeMillis - j2 < j) {
            z = true;
        }
        return z;
    }

    /**
     * Returns the category of the first tracker with this id whatever its time, unlike findFrame,
     * which also requires the tracker's time to equal last.
     */
    public final Integer findFrameIndex(int i) {
        Iterator it = ((ArrayList) items).iterator();
        Object next = null;
        while (it.hasNext()) {
            Object next2 = it.next();
            if (((TouchTracker) next2).id == i) {
                next = next2;
                break;
            }
        }
        TouchTracker touchTracker = (TouchTracker) next;
        if (touchTracker != null) {
            return touchTracker.box.category;
        }
        return null;
    }

    public final DetectionBox2 findFrame(int i) {
        Iterator it = ((ArrayList) items).iterator();
        Object next = null;
        while (it.hasNext()) {
            Object next2 = it.next();
            TouchTracker touchTracker = (TouchTracker) next2;
            // Only a tracker updated at the latest frame time matches, so a tracker that was not
            // seen in the current frame yields null.
            if (touchTracker.id == i && touchTracker.lastTime == this.last) {
                next = next2;
                break;
            }
        }
        TouchTracker touchTracker2 = (TouchTracker) next;
        if (touchTracker2 != null) {
            return touchTracker2.box;
        }
        return null;
    }

    /** The tracker list of the no-argument form, typed for FrameProcessor. */
    @SuppressWarnings("unchecked")
    public final ArrayList<TouchTracker> getTrackers() {
        return (ArrayList<TouchTracker>) this.items;
    }

    /** FrameProcessor's name for {@link #last}: the time of the latest tracked frame. */
    public final long getLastTime() {
        return this.last;
    }

    public final void setLastTime(long time) {
        this.last = time;
    }
}
