/*
 * Each call to process takes two 80x80 grey frames and a mask. It removes each quadrant's average
 * brightness change, counts the pixels that still differ by more than threshold, appends the
 * per-quadrant counts to a history covering about 8 seconds, and stamps block times when two
 * neighbouring blocks are active. count, hasRecentMotion and recentMotionCount read that history
 * over a time window. motionShare and hasMotion map a normalised box onto the 10x10 block times.
 * History is trimmed from the front, so calls must pass non-decreasing times.
 */
package app.recording;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

// Frame-difference motion detector on an 80x80 luma grid split into four quadrants
// and a 10x10 grid of 8x8 blocks.
public final class MotionDetector {
    public byte[] blockLastMotion;
    public long lastMotionTime;
    public BitGrid region;
    public int lastCount;
    public long lastLevel;
    public long lastUpdate;
    public final int threshold;
    public final boolean blockStarts;
    public final long[] blocks;
    /**
     * Holds the latest motion time for each block in row-major order; 0 means the block has never
     * been stamped, and motionShare ignores it.
     */
    public final long[] blockMotionTimes;
    /**
     * Holds one entry per processed frame, oldest first, dropped once it is more than 8000 older
     * than the newest frame.
     */
    public final kotlin.collections.ArrayDeque<ConstantsHolder> history;
    public final float[] meanDiff;
    public int[] sampleCounts;
    /** The last 80x80 grey frame FrameProcessor compares against; null until the first frame. */
    public byte[] previousFrame;

    public MotionDetector(int threshold, boolean blockStarts) {
        this.threshold = threshold;
        this.blockStarts = blockStarts;
        this.blocks = new long[100];
        this.blockMotionTimes = new long[100];
        this.history = new kotlin.collections.ArrayDeque();
        this.meanDiff = new float[4];
        this.sampleCounts = new int[4];
    }

    public static boolean hasRecentMotion(MotionDetector detector, long now) {
        // Needs a result of at least 4 from count over the last 6000.
        return detector.count(now, 6000L) >= 4;
    }

    public static int recentMotionCount(MotionDetector detector, long now) {
        return detector.count(now, 6000L);
    }

    /**
     * prevFrame must be at least as long as frame, or the lookup throws
     * ArrayIndexOutOfBoundsException. Pixel i maps to column i % 80 and row i / 80.
     */
    public final void process(byte[] frame, byte[] prevFrame, BitGrid mask, long now) {
        long[] sums = new long[4];
        int[] counts = new int[4];
        int length = frame.length;
        for (int i = 0; i < length; i++) {
            int x = i % 80;
            int y = i / 80;
            if (mask.isSet(x, y, 80, 80)) {
                // Quadrant 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right; for
                // example x 50, y 10 gives 1.
                int quadrant = (x >= 40 ? 1 : 0) + (y >= 40 ? 2 : 0);
                // Masking with 0xff reads the bytes as 0..255, so each difference lies in
                // -255..255.
                sums[quadrant] += (long) ((frame[i] & 0xff) - (prevFrame[i] & 0xff));
                counts[quadrant]++;
            }
        }
        // Mean brightness change per quadrant, used to cancel global exposure shifts.
        float[] means = new float[4];
        for (int i = 0; i < 4; i++) {
            float f = sums[i];
            int n = counts[i];
            // An empty quadrant is divided by 1 instead of 0, which gives a mean of 0.
            if (n < 1) {
                n = 1;
            }
            means[i] = f / n;
        }
        int[] blockHits = new int[100];
        int[] quadrantHits = new int[4];
        int[] quadrantColumns = new int[4];
        int length1 = frame.length;
        for (int i = 0; i < length1; i++) {
            int x = i % 80;
            int y = i / 80;
            if (mask.isSet(x, y, 80, 80)) {
                int quadrant = (x >= 40 ? 1 : 0) + (y >= 40 ? 2 : 0);
                // Example: with threshold 20 and a quadrant mean of 5, a pixel that changed by 30
                // gives 25 and counts. A uniform brightening of 30 across the quadrant gives a
                // mean of 30, and no pixel counts.
                if (Math.abs((frame[i] & 0xff) - (prevFrame[i] & 0xff) - means[quadrant]) > this.threshold) {
                    // The block index is (y / 8) * 10 + x / 8; for example x 17, y 42 gives block
                    // 52.
                    int row = y / 8 * 10;
                    blockHits[x / 8 + row]++;
                    quadrantHits[quadrant]++;
                    int previous = quadrantColumns[quadrant];
                    // Because 80 is a multiple of 40, i % 40 is the pixel's column inside its
                    // quadrant, so this adds up the column offsets of the hit pixels.
                    quadrantColumns[quadrant] = i % 40 + previous;
                }
            }
        }
        this.sampleCounts = quadrantHits;
        // The fourth array is always zeros here.
        ConstantsHolder sample = new ConstantsHolder(now, quadrantHits, quadrantColumns, new int[4]);
        kotlin.collections.ArrayDeque history = this.history;
        history.addLast(sample);
        // An entry is kept while it is 8000 or less older than now.
        while (!history.isEmpty() && now - ((ConstantsHolder) history.first()).timeMs > 8000L) {
            history.removeFirst();
        }
        ArrayList arrayList = new ArrayList(100);
        for (int i = 0; i < 100; i++) {
            // A block counts as active with 12 or more hit pixels out of its 64.
            arrayList.add(Boolean.valueOf(blockHits[i] >= 12));
        }
        // Motion counts only when an active block has an active right or lower neighbour.
        Iterable indices = B3.q.S(arrayList);
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            Iterator it = indices.iterator();
            while (((kotlin.collections.IntIterator) it).hasNext()) {
                int index = ((kotlin.collections.IntIterator) it).nextInt();
                if ((Boolean) arrayList.get(index)) {
                    // Blocks in column 9 have no right neighbour and blocks at index 90 or above
                    // have no lower one. For example, active blocks 23 and 24 pair sideways, and
                    // 23 and 33 pair vertically.
                    if (index % 10 >= 9 || !(Boolean) arrayList.get(index + 1)) {
                        if (index >= 90) {
                            continue;
                        }
                        index += 10;
                        if (!(Boolean) arrayList.get(index)) {
                            continue;
                        }
                    }
                    int size = arrayList.size();
                    // As soon as one pair is found, every active block is stamped, not just the
                    // pair. When no pair exists nothing is stamped, although the history entry was
                    // still added.
                    for (int i = 0; i < size; i++) {
                        if ((Boolean) arrayList.get(i)) {
                            this.blockMotionTimes[i] = now;
                        }
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * The window j is inclusive, and entries with times later than now also pass because their
     * difference is negative.
     */
    public final int count(long now, long j) {
        int[] iArr = new int[4];
        Iterator it = this.history.iterator();
        while (it.hasNext()) {
            ConstantsHolder constantsHolder = (ConstantsHolder) it.next();
            if (now - constantsHolder.timeMs <= j) {
                for (int i = 0; i < 4; i++) {
                    iArr[i] = iArr[i] + constantsHolder.hits[i];
                }
            }
        }
        return B3.m_2.m0(iArr);
    }

    /** FrameProcessor's name for the second constructor flag: lighting changes are still fed to {@link #process}. */
    public final boolean getEnabled() {
        return this.blockStarts;
    }

    /** The form FrameProcessor calls: the same as {@link #process}. */
    public final void processFrame(byte[] frame, byte[] prevFrame, BitGrid mask, long now) {
        process(frame, prevFrame, mask, now);
    }

    /**
     * Share of the 10x10 blocks under box (normalized 0..1, the grid of the 80x80 frame) whose last
     * motion time lies within 4000 of the frame's time; 0 when the box covers no block.
     */
    public final float motionShare(DetectionBox2 box, YuvFrameConverter frame) {
        long now = frame.getTimestampMs();
        // Example: left 0.23 and right 0.47 give columns floor(2.3) = 2 through ceil(4.7) - 1 = 4.
        // Clamping to 0..9 makes a box outside the frame cover the edge blocks.
        int x0 = Math.max(0, Math.min(9, (int) Math.floor(box.getLeft() * 10f)));
        int x1 = Math.max(0, Math.min(9, (int) Math.ceil(box.getRight() * 10f) - 1));
        int y0 = Math.max(0, Math.min(9, (int) Math.floor(box.getTop() * 10f)));
        int y1 = Math.max(0, Math.min(9, (int) Math.ceil(box.getBottom() * 10f) - 1));
        int total = 0;
        int moving = 0;
        for (int by = y0; by <= y1; by++) {
            for (int bx = x0; bx <= x1; bx++) {
                total++;
                long t = this.blockMotionTimes[by * 10 + bx];
                if (t > 0L && now - t <= 4000L) {
                    moving++;
                }
            }
        }
        // This happens when the box has no width or height: left and right both 0.5 give x0 5 and
        // x1 4.
        if (total == 0) {
            return 0f;
        }
        return (float) moving / total;
    }

    /** True when at least one block under box moved recently (see {@link #motionShare}). */
    public final boolean hasMotion(DetectionBox2 box, YuvFrameConverter frame) {
        return motionShare(box, frame) > 0f;
    }
}
