/*
 * Holds two HashMaps alongside shared constants: the two side suffixes, and a set of lamp keys
 * made of prefixes joined to those suffixes plus the single key stop. scaledOffset scales a packed
 * offset and then shifts it.
 */
package app.torvetro.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.collections.ArrayUtils2;
import app.util.ListUtils;
import app.components.OffsetFactory;
import app.geometry.PackedOffset;

public final class ScrollOffsets {
    public static final List sides = ListUtils.listOf(new String[]{"SOL", "SAG"});
    public static final Set lampKeys = ArrayUtils2.setOf(new String[]{"arka_SOL", "arka_SAG", "stop", "arkaserit_SOL", "arkaserit_SAG",
            "sinyal_SOL", "sinyal_SAG", "arkasinyal_SOL", "arkasinyal_SAG"});
    public final HashMap firstMap;
    public final HashMap secondMap;

    public ScrollOffsets(HashMap firstMap, HashMap secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    /**
     * Each coordinate is scaled first and then shifted: x' = x * scale + dx and y' = y * scale +
     * dy. For example, offset (10, 4) with scale 2, dx 3 and dy -1 gives (23, 7).
     */
    public static final long scaledOffset(float dx, float scale, float dy, long offset) {
        return OffsetFactory.offset(PackedOffset.x(offset) * scale + dx, PackedOffset.y(offset) * scale + dy);
    }
}
