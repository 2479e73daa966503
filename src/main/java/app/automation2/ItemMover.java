/*
 * Zero-argument callback that asks CommandLabels.cycleValue for a neighbouring value of the
 * captured list at the captured index, with step size 1, and passes the result to the captured
 * callback. Variant 0 moves in direction -1 and every other variant in direction +1.
 */
package app.automation2;

import java.util.List;

public final class ItemMover implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final List items;
    public final int index;

    /**
     * Parameters arrive as index, variant, callback, items, an order unlike the field
     * declarations, so positional call sites must follow it.
     */
    public ItemMover(int index, int variant, kotlin.jvm.functions.Function1 callback, List items) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 callback = this.callback;
        int index = this.index;
        List items = this.items;
        switch (variant) {
            case 0:
                {
                    List levels = CommandLabels.defaultLevels;
                    callback.invoke(CommandLabels.cycleValue(items, index, -1, 1));
                    return unit;
                }
            default:
                {
                    List levels = CommandLabels.defaultLevels;
                    callback.invoke(CommandLabels.cycleValue(items, index, 1, 1));
                    return unit;
                }
        }
    }
}
