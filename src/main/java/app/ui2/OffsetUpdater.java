/*
 * A Function1 that takes an IntSize, adds the captured offset to its height, and stores the sum in
 * the float state.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntSize;

public final class OffsetUpdater implements Function1<Object, Object> {

    public final float offset;
    public final MutableFloatState floatState;

    public OffsetUpdater(float offset, MutableFloatState floatState) {
        this.offset = offset;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((IntSize) obj).getPackedValue();
        // IntSize packs the width in the high 32 bits and the height in the low 32, so the mask
        // keeps only the height. For example, a 100 by 40 size with offset 8 stores 48.0.
        int height = (int) (j & 4294967295L);
        float f = height + offset;
        floatState.setFloatValue(f);
        return Unit.INSTANCE;
    }
}
