/*
 * A size bound whose maximum is always Long.MAX_VALUE and whose minimum is either given or the
 * default.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;

public final class SizeLimit {
    public final long minimum;
    public final long maximum;

    public SizeLimit(long minimum, int defaultMask) {
        // Maskenin 0. biti ayarlıysa varsayılan en az değer (64 MiB) kullanılır.
        long min = (defaultMask & 1) != 0 ? 67108864 : minimum;
        // The maximum is fixed here and does not depend on any constructor argument.
        long max = Long.MAX_VALUE;

        this.minimum = min;
        this.maximum = max;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SizeLimit)) return false;
        SizeLimit that = (SizeLimit) o;
        if (this.minimum != that.minimum) return false;
        return this.maximum == that.maximum;
    }

    @Override
    public final int hashCode() {
        // The hash is minimum's hash × 31 plus maximum's hash, over the same two fields equals
        // compares.
        int h = Long.hashCode(minimum);
        h = h * 31 + Long.hashCode(maximum);
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Sinir(enAzBos=");
        sb.append(minimum);
        sb.append(", korunmayanUst=");
        return ComposeHelpers.appendLongAndString(maximum, ")", sb);
    }
}
