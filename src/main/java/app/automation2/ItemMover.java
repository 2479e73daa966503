package app.automation2;

import java.util.List;

/**
 * Like PageMover but with the step fixed at 1. Variant 0 moves index by -1, others by +1. The
 * constructor takes index and variant first.
 */
public final class ItemMover implements O3.a_2 {
    public final int variant;
    public final O3.c_2 callback;
    public final List items;
    public final int index;

    public ItemMover(int index, int variant, O3.c_2 callback, List items) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        A3.o_2 unit = A3.o_2.a;
        O3.c_2 callback = this.callback;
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
