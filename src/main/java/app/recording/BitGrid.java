package app.recording;

import java.util.Arrays;

/** 32×32 satır-majör boolean ızgara. */
public final class BitGrid {
    /**
     * Needs at least 1024 entries; the array is stored by reference.
     */
    public final boolean[] bits;

    public BitGrid(boolean[] bits) {
        this.bits = bits;
    }

    /** (x, y) 0..31 aralığına sıkıştırılarak okunur. */
    public final boolean isSet(int x, int y) {
        // Out-of-range coordinates read the nearest edge cell, so x = -5 reads column 0.
        int cy = MathUtils.clamp(y, 0, 31);
        int cx = MathUtils.clamp(x, 0, 31);
        return bits[cy * 32 + cx];
    }

    /** gridW×gridH boyutundaki koordinatı 32×32 ızgaraya ölçekleyip okur. */
    public final boolean isSetScaled(int x, int y, int gridW, int gridH) {
        // gridW and gridH must be nonzero; x 50 of width 100 maps to column 16.
        return isSet((x * 32) / gridW, (y * 32) / gridH);
    }

    /** The form MotionDetector calls: the same as {@link #isSetScaled}. */
    public final boolean isSet(int x, int y, int gridW, int gridH) {
        return isSetScaled(x, y, gridW, gridH);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitGrid)) return false;
        return Arrays.equals(bits, ((BitGrid) other).bits);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bits);
    }
}
