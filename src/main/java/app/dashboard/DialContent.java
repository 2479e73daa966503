package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dial body that DashboardScreens.drawDashboard composes under its label ({@link LabelLocal}): the
 * {@link DashboardContent} of the frame state, the dial settings in force, the mode flags drawDashboard
 * worked out and the picture box the design reports into imageState.
 */
public final class DialContent implements Function2<Composer, Integer, Unit> {
    public final DashboardContent content;

    @SuppressWarnings("unchecked")
    public DialContent(DashboardState state, DialSettings dial, boolean appMode, boolean preparing,
            boolean designPreparing, boolean showDesign, GaugeData data, boolean overlayVisible, boolean inDesign,
            boolean cameraReady, MutableState imageState) {
        this.content = new DashboardContent(state, dial, appMode, preparing, designPreparing, showDesign, data,
                overlayVisible, inDesign, cameraReady, imageState);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
