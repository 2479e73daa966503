/*
 * Zero-argument callback that passes the captured list, current position and step size to
 * CommandLabels.cycleValue and sends whatever it returns to the captured callback. Variant 0
 * requests direction -1 and every other variant +1; unlike ItemMover, the step is the captured
 * stepSize rather than a fixed 1.
 */
package app.automation2;

import java.util.List;

public final class PageMover implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final List items;
    public final int current;
    public final int stepSize;

    /**
     * Constructor order is callback, items, current, stepSize, variant; current and stepSize are
     * both ints, so swapping them still compiles but changes the move.
     */
    public PageMover(kotlin.jvm.functions.Function1 callback, List items, int current, int stepSize, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.current = current;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 callback = this.callback;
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
