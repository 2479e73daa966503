package app.automation2;

import java.util.List;

/**
 * Moves through items from current by stepSize. Variant 0 moves by -1 and any other variant by +1.
 * The cycleValue result is handed to callback.
 */
public final class PageMover implements O3.a_2 {
    public final int variant;
    public final O3.c_2 callback;
    public final List items;
    public final int current;
    public final int stepSize;

    public PageMover(O3.c_2 callback, List items, int current, int stepSize, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.current = current;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke() {
        A3.o_2 unit = A3.o_2.a;
        O3.c_2 callback = this.callback;
        int stepSize = this.stepSize;
        int current = this.current;
        List items = this.items;
        switch (variant) {
            case 0:
                {
                    List levels = CommandLabels.defaultLevels;
                    callback.invoke(CommandLabels.cycleValue(items, current, -1, stepSize));
                    return unit;
                }
            default:
                {
                    List levels = CommandLabels.defaultLevels;
                    callback.invoke(CommandLabels.cycleValue(items, current, 1, stepSize));
                    return unit;
                }
        }
    }
}
