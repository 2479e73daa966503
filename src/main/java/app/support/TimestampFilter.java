/*
 * Works in two passes, parsing first and then filtering by the time window. Order and duplicates
 * survive both passes.
 */
package app.support;

import java.util.ArrayList;
import java.util.Set;

public abstract class TimestampFilter {

    public static final Set reasons = B3.m_2.x0(new String[]{"boot", "guncelleme", "saat"});

    // Parses a comma-separated list of timestamps and keeps those within the day before now
    public static ArrayList recentTimestamps(long now, String str) {
        // A null input is treated as an empty string, which yields an empty result.
        if (str == null) {
            str = "";
        }
        Iterable parts = W3.k_2.l1(str, new char[]{','}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (Object obj : parts) {
            Long value = W3.r_2.L0(W3.k_2.y1((String) obj).toString());
            // Pieces whose parsed value is null are dropped rather than failing the whole list.
            if (value != null) {
                arrayList.add(value);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            long timestamp = ((Number) obj2).longValue();
            // 86400000 ms = one day
            if (now - 86400000 <= timestamp && timestamp <= now) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }
}
