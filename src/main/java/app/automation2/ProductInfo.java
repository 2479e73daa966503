/*
 * Immutable record of eleven fields (two strings, a name map, a unit, three doubles, a status list
 * and three flags) with value equality over every field. equals checks them in declaration order
 * and returns at the first difference, and hashCode folds the same fields in the same order
 * through the HashCombiner and LayoutMath helpers, so the two agree.
 */
package app.automation2;

import app.actions.LayoutMath;
import app.utils.HashUtils;
import app.torvetro.arac.byd.HashCombiner;
import java.util.List;
import java.util.Map;

public final class ProductInfo {
    public final String code;
    public final String group;
    public final boolean countable;
    public final Map<String, String> name;
    public final String unit;
    public final double width;
    public final double extra;
    public final double step;
    public final List<StatusState> statuses;
    public final boolean eventEnabled;
    public final boolean changed;

    public ProductInfo(String code, String group, boolean countable, Map<String, String> name, String unit, double width, double extra,
            double step, List<StatusState> statuses, boolean eventEnabled, boolean changed) {
        this.code = code;
        this.group = group;
        this.countable = countable;
        this.name = name;
        this.unit = unit;
        this.width = width;
        this.extra = extra;
        this.step = step;
        this.statuses = statuses;
        this.eventEnabled = eventEnabled;
        this.changed = changed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductInfo)) {
            return false;
        }
        ProductInfo productInfo = (ProductInfo) other;
        String code = productInfo.code;
        if (!this.code.equals(code)) {
            return false;
        }
        if (!group.equals(productInfo.group)) {
            return false;
        }
        if (countable != productInfo.countable) {
            return false;
        }
        if (!name.equals(productInfo.name)) {
            return false;
        }
        if (!unit.equals(productInfo.unit)) {
            return false;
        }
        // Double.compare is used rather than !=, so two NaN widths count as equal and 0.0 and -0.0
        // count as different; the same holds for extra and step.
        if (Double.compare(width, productInfo.width) != 0) {
            return false;
        }
        if (Double.compare(extra, productInfo.extra) != 0) {
            return false;
        }
        if (Double.compare(step, productInfo.step) != 0) {
            return false;
        }
        // List equality is element by element in order, so the same StatusState values in another
        // order make the products unequal.
        if (!statuses.equals(productInfo.statuses)) {
            return false;
        }
        if (eventEnabled != productInfo.eventEnabled) {
            return false;
        }
        return changed == productInfo.changed;
    }

    @Override
    public final int hashCode() {
        // Hashing runs in three stages: head mixes code, group and countable; middle adds name,
        // then unit and the three doubles; tail adds statuses and eventEnabled, and changed is
        // added last. Each stage feeds its total into the next, so reordering fields here changes
        // every hash.
        int head = HashCombiner.hashBoolean(LayoutMath.hashString(code.hashCode() * 31, 31, group), 31, countable);
        int middle = HashCombiner.hashDouble(HashCombiner.hashDouble(HashCombiner.hashDouble(LayoutMath.hashString(
                (name.hashCode() + head) * 31, 31, unit), width, 31), extra, 31), step, 31);
        int tail = HashCombiner.hashBoolean((statuses.hashCode() + middle) * 31, 31, eventEnabled);
        return Boolean.hashCode(changed) + tail;
    }

    @Override
    public final String toString() {
        // finishString receives the builder, the changed flag and the closing ")" to complete the
        // text, which lists every field under its label, such as "en=" for width.
        return HashUtils.finishString(new StringBuilder("Bilgi(kod=").append(code).append(", grup=").append(group)
                .append(", sayi=").append(countable).append(", ad=").append(name).append(", birim=").append(unit)
                .append(", en=").append(width).append(", fazla=").append(extra).append(", adim=").append(step)
                .append(", durumlar=").append(statuses).append(", olay=").append(eventEnabled)
                .append(", degisim="), changed, ")");
    }
}
