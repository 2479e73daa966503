/*
 * Holds iterator state over a LabelTable held in map. cursor is the next slot to visit,
 * lastReturned is the slot last handed out (-1 when there is none), and expectedModCount is the
 * table's modCount at the last sync. checkForComodification compares those counts, skipEmptySlots
 * moves past negative slots, and remove needs a prior next. shortAt instead reads map as a
 * ByteBuffer and uses lastReturned as a base offset and expectedModCount as a limit.
 */
package app.hashing;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class AbstractHashIterator {
    public int expectedModCount;
    public int lastReturned;
    public Object map;
    public int cursor;

    public AbstractHashIterator() {
        // Creates the shared instance on first use.
        if (BrushFactory.cache == null) {
            BrushFactory.cache = new BrushFactory(22);
        }
    }

    /** Reads a short at offset {@code i} past {@code lastReturned}, or 0 when {@code i} is out of bounds. */
    public int shortAt(int i) {
        // expectedModCount acts as the limit here: with a limit of 4, any i of 4 or more returns
        // 0, while i of 2 reads at lastReturned + 2.
        if (i >= this.expectedModCount) {
            return 0;
        }
        return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
    }

    public void checkForComodification() {
        if (((LabelTable) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        while (true) {
            int i = this.cursor;
            LabelTable labelTable = (LabelTable) this.map;
            // Negative slot values count as empty, and the loop stops at size or at the first
            // non-negative slot, so with slots -1, -1, 5 and cursor 0 it ends at 2.
            if (i < labelTable.size && labelTable.slots[i] < 0) {
                this.cursor = i + 1;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.cursor < ((LabelTable) this.map).size;
    }

    public void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        LabelTable labelTable = (LabelTable) this.map;
        labelTable.beforeRemove();
        labelTable.removeAt(this.lastReturned);
        // Resetting to -1 makes a second remove without an intervening next throw
        // IllegalStateException.
        this.lastReturned = -1;
        // Resyncing with the table's modCount lets this iterator continue after its own removal,
        // while changes made elsewhere still fail checkForComodification.
        this.expectedModCount = labelTable.modCount;
    }

    /** Leaves the shared instance untouched. */
    public AbstractHashIterator(int i) {}
}
