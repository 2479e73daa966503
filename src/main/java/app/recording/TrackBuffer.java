/*
 * Mutable holder of two lists, a four-slot timestamp array, several counters and a name, with no
 * logic of its own.
 */
package app.recording;

import java.util.ArrayList;

public final class TrackBuffer {

    public final ArrayList entries = new ArrayList();

    public final ArrayList pending = new ArrayList();

    public final long[] stamps = new long[4];

    public int count;
    public int index;
    public String name;
    public int offset;
    public int state;
}
