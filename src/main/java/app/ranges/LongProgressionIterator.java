/*
 * Walks long values from first toward last by step and returns each one boxed as a Long. Iteration
 * ends only when the current value equals last exactly.
 */
package app.ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator, KMappedMarker {
    public final long finalElement;
    public boolean hasNext;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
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
        // An empty iterator parks next at last with hasNext false, so the first next() call throws
        // NoSuchElementException.
        this.next = empty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        long value = this.next;
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // Reached only when value differs from last; for first 3, last 5, step 1 this yields
            // 3, 4, 5.
            this.next = this.step + value;
        }
        return Long.valueOf(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
