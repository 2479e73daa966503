/*
 * Nudges one segment weight of a PartitionLayoutState by 0.05 as a no-argument callback. The new
 * state comes from SegmentHelper.setWeight and goes to onChange; the caller supplies the state to
 * store.
 */
package app.torvetro.ui;

public final class AdjustValueAction implements kotlin.jvm.functions.Function0<Object> {
    public final int direction;
    public final int index;
    public final kotlin.jvm.functions.Function1 onChange;
    public final PartitionLayoutState shape;
    public final float value;

    public AdjustValueAction(kotlin.jvm.functions.Function1 function1, PartitionLayoutState partitionLayoutState, int i, float f, int i2) {
        this.direction = i2;
        this.onChange = function1;
        this.shape = partitionLayoutState;
        this.index = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        // Direction 0 lowers the weight and any other value raises it. For example, a value of
        // 0.30 becomes 0.25 or 0.35. No clamping happens here, so the range is left to setWeight.
        switch (this.direction) {
            case 0: {
                kotlin.jvm.functions.Function1 function1 = this.onChange;
                kotlin.text.Regex regex = SegmentHelper.PACKAGE_PATTERN;
                // The new weight comes from the value captured at construction, not from a fresh
                // read of the state. Invoking the same instance twice gives the same result, not
                // two steps.
                function1.invoke(SegmentHelper.setWeight(this.shape, this.index, this.value - 0.05f));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function1 function12 = this.onChange;
                kotlin.text.Regex regex2 = SegmentHelper.PACKAGE_PATTERN;
                function12.invoke(SegmentHelper.setWeight(this.shape, this.index, this.value + 0.05f));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
