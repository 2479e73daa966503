/*
 * Value holder for a list, a float ratio and an int, with equality, hashing and text built from
 * all three fields.
 */
package app.torvetro.ui;

import java.util.ArrayList;

import app.climate.ui.ComposeHelpers;
import app.torvetro.arac.byd.HashCombiner;

public final class ListRatioFlag {
    public final ArrayList items;
    public final float ratio;
    public final int hidden;

    public ListRatioFlag(ArrayList arrayList, float f, int i) {
        this.items = arrayList;
        this.ratio = f;
        this.hidden = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListRatioFlag)) return false;
        ListRatioFlag that = (ListRatioFlag) other;
        // items must be non-null here and in hashCode. List equality is element by element and
        // depends on order.
        if (!items.equals(that.items)) {
            return false;
        }
        // Float.compare counts two NaN ratios as equal and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(ratio, that.ratio) != 0) return false;
        return hidden == that.hidden;
    }

    @Override
    public final int hashCode() {
        // The list hash is multiplied by 31 and folded with the ratio by
        // HashCombiner.hashCombineFloat. The int is added last.
        int result = items.hashCode() * 31;
        result = HashCombiner.hashCombineFloat(ratio, result, 31);
        return Integer.hashCode(hidden) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Sigdirma(dizi=");
        sb.append(items);
        sb.append(", aracOrani=");
        sb.append(ratio);
        sb.append(", gizli=");
        return ComposeHelpers.appendIntAndString(sb, hidden, ")");
    }
}
