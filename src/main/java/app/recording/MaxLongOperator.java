/*
 * LongBinaryOperator that returns the larger of its two arguments. RuntimeStats passes it to
 * AtomicLong.accumulateAndGet to keep a running maximum.
 */
package app.recording;

import java.util.function.LongBinaryOperator;

public final class MaxLongOperator implements LongBinaryOperator {
    public final int kind;

    public MaxLongOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(long result, long millis) {
        // Every kind, unknown ones included, takes the same max branch, so kind never changes the
        // result.
        switch (this.kind) {
            case 0:
                return Math.max(result, millis);
            case 1:
                return Math.max(result, millis);
            case 2:
                return Math.max(result, millis);
            case 3:
                return Math.max(result, millis);
            case 4:
                return Math.max(result, millis);
            case 5:
                return Math.max(result, millis);
            case 6:
                return Math.max(result, millis);
            case 7:
                return Math.max(result, millis);
            default:
                return Math.max(result, millis);
        }
    }
}
