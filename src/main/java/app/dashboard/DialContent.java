package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dial body that DashboardScreens.drawDashboard composes under its label ({@link LabelLocal}): the
 * frame state, the dial settings in force and the mode flags drawDashboard worked out.
 */
public final class DialContent implements Function2<Composer, Integer, Unit> {
    public final DashboardState state;
    public final DialSettings dial;
    public final boolean appMode;
    public final boolean preparing;
    public final boolean designPreparing;
    public final boolean showDesign;
    public final GaugeData data;
    public final boolean overlayVisible;
    public final boolean inDesign;
    public final boolean cameraReady;
    public final MutableState imageState;

    public DialContent(DashboardState state, DialSettings dial, boolean appMode, boolean preparing,
            boolean designPreparing, boolean showDesign, GaugeData data, boolean overlayVisible, boolean inDesign,
            boolean cameraReady, MutableState imageState) {
        this.state = state;
        this.dial = dial;
        this.appMode = appMode;
        this.preparing = preparing;
        this.designPreparing = designPreparing;
        this.showDesign = showDesign;
        this.data = data;
        this.overlayVisible = overlayVisible;
        this.inDesign = inDesign;
        this.cameraReady = cameraReady;
        this.imageState = imageState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialContentBody.draw(this, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
