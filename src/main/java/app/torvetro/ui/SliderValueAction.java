/*
 * Applies a drag step to one divider of a partition layout. The float delta is divided by scale,
 * added to the divider at index, and the layout returned by SegmentHelper.setWeight is stored in
 * stateRef.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.Unit;

public final class SliderValueAction implements Function1<Object, Object> {
    public final MutableState state;
    public final int index;
    public final float scale;
    public final MutableState stateRef;

    public SliderValueAction(MutableState state, int index, float scale, MutableState stateRef) {
        this.state = state;
        this.index = index;
        this.scale = scale;
        this.stateRef = stateRef;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object p1) {
        float floatValue = ((Number) p1).floatValue();
        MutableState mutableState = this.stateRef;
        PartitionLayoutState partitionLayoutState = (PartitionLayoutState) mutableState.getValue();
        // When stateRef holds no layout, the layout in state is the base. state itself is never
        // written here, and later steps build on the result kept in stateRef.
        if (partitionLayoutState == null) {
            partitionLayoutState = (PartitionLayoutState) this.state.getValue();
        }
        Regex pattern = SegmentHelper.pattern;
        // For example, divider 0.4 with delta 30 and scale 300 gives 0.4 + 0.1 = 0.5. An index
        // outside dividers throws from get.
        mutableState.setValue(SegmentHelper.setWeight(partitionLayoutState, this.index, ((Number) partitionLayoutState.dividers.get(this.index)).floatValue() + (floatValue / this.scale)));
        return Unit.INSTANCE;
    }
}
