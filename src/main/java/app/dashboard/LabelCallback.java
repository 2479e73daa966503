package app.dashboard;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The write-back of the dial label (DashboardScreens.drawDashboard): the dial content hands the image
 * it made for the label here, and it lands in the state the dashboard remembered for it. Kind 0 is that
 * store; it is the only kind constructed.
 */
public final class LabelCallback implements Function1<Object, Unit> {
    public final MutableState state;
    public final int kind;

    public LabelCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
