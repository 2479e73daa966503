/*
 * Index of samples with a time in milliseconds, searched for the one nearest a target time.
 */
package app.recording;

import app.automation.Sample2;
import java.util.Iterator;

public final class SampleIndex {

    public final int capacity = 600;

    public final kotlin.collections.ArrayDeque samples;

    public SampleIndex() {
        this.samples = new kotlin.collections.ArrayDeque();
    }

    /**
     * Makes a linear pass over every sample and returns null when the index is empty. The strict
     * comparison keeps the earlier sample on a tie: targeting 150 between 100 and 200 gives 100.
     */
    public final synchronized Sample2 findClosest(long targetMs) {
        Sample2 sample;
        Iterator it = this.samples.iterator();
        if (it.hasNext()) {
            sample = (Sample2) it.next();
            if (it.hasNext()) {
                long bestDiff = Math.abs(sample.timeMs - targetMs);
                do {
                    Object next = it.next();
                    long candidateDiff = Math.abs(((Sample2) next).timeMs - targetMs);
                    if (bestDiff > candidateDiff) {
                        sample = (Sample2) next;
                        bestDiff = candidateDiff;
                    }
                } while (it.hasNext());
            }
        } else {
            sample = null;
        }
        return sample;
    }
}
