/*
 * Orders TargetConfig items by one of three keys chosen by kind: scale, target y, or negated
 * target x.
 */
package app.dashboard;

import java.util.Comparator;

public final class GeometryComparator implements Comparator {
    public final int kind;

    public GeometryComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object t, final Object t2) {
        switch (kind) {
            case 0:
                // Descending by scale
                return m0.c_2.i(((TargetConfig) t2).scale, ((TargetConfig) t).scale);
            case 1:
                // Any kind other than 0 and 1 negates both x values, e.g. 10 and 20 become -10 and
                // -20, which reverses the order plain x would give.
                return m0.c_2.i(((TargetConfig) t).target.getY(), ((TargetConfig) t2).target.getY());
            default:
                return m0.c_2.i(-((TargetConfig) t).target.getX(), -((TargetConfig) t2).target.getX());
        }
    }
}
