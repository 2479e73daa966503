/*
 * Resolves a theme key to a Pair of an Integer and a Float. A key found in values gives its mapped
 * Integer with 1.0 when bright or 0.9 otherwise. A missing key gives maxCount or minCount, chosen
 * by bright, with 1.0.
 */
package app.dashboard;

import java.util.Map;

public final class ThemeLookup {
    public final int maxCount;
    public final int minCount;
    public final float startAngle;
    public final float sweepAngle;
    public final float radius;
    public final Object values;

    public ThemeLookup(int maxCount, int minCount, float startAngle, float sweepAngle, float radius, Map values) {
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.radius = radius;
        this.values = values;
    }

    public final kotlin.Pair resolve(String key, boolean bright) {
        // values is cast to Map on each call, and a key mapped to null is treated like a missing
        // one. E.g. with values {"a"→3}, resolve("a", false) gives (3, 0.9).
        Integer value = (Integer) ((Map) this.values).get(key);
        if (value != null) {
            return new kotlin.Pair(Integer.valueOf(value.intValue()), Float.valueOf(bright ? 1.0f : 0.9f));
        }
        return new kotlin.Pair(Integer.valueOf((bright ? this.maxCount : this.minCount)), Float.valueOf(1.0f));
    }
}
