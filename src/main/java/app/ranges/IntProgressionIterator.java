/*
 * Walks int values from first toward last by step, boxing them for the Iterator interface. The end
 * is found by exact equality with last, so last must be reachable from first in whole steps.
 */
package app.ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // A step of zero or less falls to the descending check, so there only first below last
        // counts as empty.
        boolean empty = false;
        if (step > 0) {
            if (first > last) {
                empty = true;
            }
        } else {
            if (first < last) {
                empty = true;
            }
        }
        this.hasNext = !empty;
        // An empty iterator parks next at last with hasNext false, so the first nextInt call
        // throws NoSuchElementException.
        this.next = empty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    public final int nextInt() {
        int value = this.next;
        // For 1, 5, step 2 the values are 1, 3, 5; at 5 hasNext clears, and a further call throws.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }
}
