/*
 * A Function1 that takes an Offset, marks the captured DashboardItem as selected, and resets the
 * float state to 0, whatever the position.
 */
package app.ui2;

import app.dashboard.DashboardItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class ResetOnRelease implements Function1<Object, Object> {

    public final DashboardItem source;
    public final MutableState selectedState;
    public final MutableFloatState floatState;

    public ResetOnRelease(DashboardItem source, MutableState selectedState, MutableFloatState floatState) {
        this.source = source;
        this.selectedState = selectedState;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is not an Offset, and the unpacked coordinates are not
        // used.
        long j = ((androidx.compose.ui.geometry.Offset)obj).getPackedValue();
        // Both writes happen on every call, the selection before the reset.
        selectedState.setValue(source);
        floatState.setFloatValue(0f);
        return Unit.INSTANCE;
    }
}
