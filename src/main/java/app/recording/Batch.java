/*
 * Immutable holder that pairs a list of items with a completion flag and a long time value.
 */
package app.recording;

import java.util.ArrayList;

public final class Batch {

    public final ArrayList items;

    public final boolean complete;

    public final long time;

    public Batch(ArrayList items, boolean complete, long time) {
        this.items = items;
        this.complete = complete;
        this.time = time;
    }
}
