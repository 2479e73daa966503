/*
 * Runs one of many small actions on a single MutableState, chosen by mode. Some modes read the
 * value and return it or a text derived from it, while others write a new value and return Unit.
 * Each read casts the state's value to the type that mode expects, so the state passed in must
 * match the mode it is built with.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import app.recording.RegistrationPlan;
import app.recording.RecordingSettings;
import app.trip.ModelInfo;
import app.trip.TrackingMode;
import app.torvetro.arac.gosterge.ConnectionState;
import app.torvetro.arac.gosterge.DisplayStatus;
import app.torvetro.arac.gosterge.MirrorView;
import app.torvetro.arac.gosterge.GaugeActionTask;
import app.torvetro.arac.gosterge.ProjectionManager2;
import app.torvetro.ui2.ApiClient;
import app.torvetro.ui2.LightMode;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class StateReaderAction implements kotlin.jvm.functions.Function0<Object> {
    public final MutableState state;
    public final int mode;

    public StateReaderAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (mode) {
            case 0:
                // Mode 0 clears the flag to false.
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = ((ModelInfo) state.getValue()).getModel();
                // The model name is replaced with null whenever W3.k_2.Z0 returns true for it.
                if (W3.k_2.Z0(str)) {
                    str = null;
                }
                return str;
            case 2:
                return (Boolean) state.getValue();
            case 3:
                return (Boolean) state.getValue();
            case 4:
                return (String) state.getValue();
            case 5:
                return ((LightMode) state.getValue()).name();
            case 6:
                // The lookup key is "ds." followed by the ApiClient's key, so a key of "eco" is
                // localized as "ds.eco".
                return MediaUtilsKt.localize("ds." + ((ApiClient) state.getValue()).key);
            case 7:
                return (Boolean) state.getValue();
            case 8:
                return (Boolean) state.getValue();
            case 9:
                return (Boolean) state.getValue();
            case 10:
                return ((TrackingMode) state.getValue()).getLabel();
            case 11:
                return (Boolean) state.getValue();
            case 12:
                return ((RegistrationPlan) state.getValue()).getParkingMode();
            case 13:
                // Chooses between two localization keys by the plan's isOnDuty flag.
                return MediaUtilsKt.localize(((RegistrationPlan) state.getValue()).isOnDuty() ? "ka.kullaniliyor" : "ka.kullanilmiyor");
            case 14:
                return ((RegistrationPlan) state.getValue()).getDrivingMode();
            case 15:
                return ((RecordingSettings) state.getValue()).soundEnabled;
            case 16:
                return CameraScreens.statusText((Boolean) state.getValue());
            case 17:
                // Modes 17 and 18 both replace the stored list with what B3.p_2.r0 returns for it.
                state.setValue(B3.p_2.r0((List) state.getValue()));
                return kotlin.Unit.INSTANCE;
            case 18:
                state.setValue(B3.p_2.r0((List) state.getValue()));
                return kotlin.Unit.INSTANCE;
            case 19:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 20:
                MirrorView mirrorView = (MirrorView) state.getValue();
                // The task is submitted only when a MirrorView is present, not released and
                // active, and otherwise nothing happens. A GaugeActionTask with code 4 runs on the
                // view's own executor.
                if (mirrorView != null && !mirrorView.released && mirrorView.active) {
                    mirrorView.executor.execute(new GaugeActionTask(mirrorView, 4));
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                return ((ConnectionState) state.getValue()).getConnected();
            case 22:
                DisplayStatus displayStatus = (DisplayStatus) state.getValue();
                // The current source value from ProjectionManager2 is the key for the packages
                // lookup, so the third element follows that source rather than the state.
                String car = (String) ProjectionManager2.INSTANCE.getSource().getValue();
                return new kotlin.Triple(displayStatus.getHasInfo(), displayStatus.getConnected(), displayStatus.getPackages().get(car));
            case 23:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 24:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 25:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 26:
                // Modes 26 and 27 delegate to DashboardComponents.setBooleanState with false and
                // true.
                DashboardComponents.setBooleanState(state, false);
                return kotlin.Unit.INSTANCE;
            case 27:
                DashboardComponents.setBooleanState(state, true);
                return kotlin.Unit.INSTANCE;
            case 28:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                // Modes 19, 23, 24, 25 and 28, and every mode above 28, clear the state to null.
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
