/*
 * Comparator whose ordering rule depends on the kind passed to the constructor.
 */
package app.recording;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int i) {
        kind = i;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Kinds 0 to 3 pass o2's value before o1's, while 4, 5 and any other kind pass o1's first.
        // Kinds 4 and 5 compare identically, and every kind outside 0 to 5 compares RoadSignEvent
        // times.
        switch (kind) {
            case 0:
                return m0.c_2.i(((PartList) o2).minStartTime(), ((PartList) o1).minStartTime());
            case 1:
                return m0.c_2.i(((DetectionBox) o2).level, ((DetectionBox) o1).level);
            case 2:
                return m0.c_2.i(((LiveSnapshot) o2).level, ((LiveSnapshot) o1).level);
            case 3:
                return m0.c_2.i(((DetectionBox2) o2).confidence, ((DetectionBox2) o1).confidence);
            case 4:
                return m0.c_2.i(((SampleBatch) o1).timestampMs, ((SampleBatch) o2).timestampMs);
            case 5:
                return m0.c_2.i(((SampleBatch) o1).timestampMs, ((SampleBatch) o2).timestampMs);
            default:
                return m0.c_2.i(((RoadSignEvent) o1).timeMs, ((RoadSignEvent) o2).timeMs);
        }
    }
}
