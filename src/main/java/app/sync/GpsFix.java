/*
 * An immutable value for one fix with four fields: enlem, boylam, dogrulukMetre and zamanMs. It
 * compares equal field by field, hashes from all four fields and has a readable text form.
 */
package app.sync;

import app.climate.ui.ComposeHelpers;
import app.torvetro.arac.byd.HashHelper;

public final class GpsFix {
    public final double enlem;
    public final double boylam;
    public final double dogrulukMetre;
    public final long zamanMs;

    public GpsFix(double d, double d2, double d3, long l) {
        enlem = d;
        boylam = d2;
        dogrulukMetre = d3;
        zamanMs = l;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GpsFix)) return false;
        GpsFix other = (GpsFix) object;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This agrees
        // with Double.hashCode, so equal fixes hash alike.
        if (Double.compare(enlem, other.enlem) != 0) return false;
        if (Double.compare(boylam, other.boylam) != 0) return false;
        if (Double.compare(dogrulukMetre, other.dogrulukMetre) != 0) return false;
        return zamanMs == other.zamanMs;
    }

    public final int hashCode() {
        // The hash folds enlem, then boylam, then dogrulukMetre, passing 31 at each step, and adds
        // zamanMs's hash last. A field added to equals must also be added here.
        return Long.hashCode(zamanMs) + HashHelper.combineDouble(HashHelper.combineDouble(Double.hashCode(enlem) * 31, boylam, 31), dogrulukMetre, 31);
    }

    public final String toString() {
        StringBuilder bld = new StringBuilder("Fix(enlem=").append(enlem).append(", boylam=")
                .append(boylam).append(", dogrulukMetre=").append(dogrulukMetre).append(", zamanMs=");
        // The helper appends the time and the closing parenthesis and returns the finished string.
        return ComposeHelpers.appendLongAndString(zamanMs, ")", bld);
    }
}
