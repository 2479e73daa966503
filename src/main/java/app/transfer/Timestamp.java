/*
 * A time in microseconds with integer flags.
 */
package app.transfer;

public final class Timestamp {
    public final long timeUs;
    public final int flags;

    public Timestamp(long j, int i) {
        this.timeUs = j;
        this.flags = i;
    }
}
