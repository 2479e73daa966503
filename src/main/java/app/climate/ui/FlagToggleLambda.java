/*
 * Small Function0 that acts on one MutableState, with the action chosen by mode. Most modes set
 * the state to true, false, null or zero, several flip a Boolean, and some read the state and
 * return it instead of Unit. A few modes add a side effect: mode 28 posts a telemetry event, mode
 * 26 sends the "sl7Yenile" gauge command, and mode 15 calls CameraCompatCheck.reset when its flip
 * leaves the flag false.
 */
package app.climate.ui;

import app.dashboard.GaugeData;
import app.recording.CameraCompatCheck;
import app.telemetry.RecognitionUploader;
import app.torvetro.arac.gosterge.GaugeCommands;
import androidx.compose.runtime.MutableState;

public final class FlagToggleLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final MutableState stateHolder;

    public FlagToggleLambda(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 25:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 28:
                stateHolder.setValue(Boolean.TRUE);
                // The flag is set before the event is posted. If postEvent throws, the exception
                // reaches the caller and the state change has already happened.
                RecognitionUploader.INSTANCE.postEvent("yardimci.adbRehber", "yardimci", "bilgi", null, null, null, "acildi", null, false, 0L, null);
                return result;
            case 27:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 26:
                stateHolder.setValue(Boolean.TRUE);
                // The flag is set before the command runs, so it stays true even if execute
                // throws.
                GaugeCommands.execute("sl7Yenile");
                return result;
            case 16:
                stateHolder.setValue(Boolean.FALSE);
                return result;
            case 24:
                // Flips by reading the current value. The state must hold a non-null Boolean, or
                // the unboxing throws.
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                return result;
            case 23:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 22:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 21:
                // Modes 21, 20, 2 and 1 clear the state to null, so anything that reads the state
                // must accept null afterwards.
                stateHolder.setValue(null);
                return result;
            case 20:
                stateHolder.setValue(null);
                return result;
            case 19:
                stateHolder.setValue(Boolean.FALSE);
                return result;
            case 18:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 17:
                // Mode 17 stores an Integer 0, not a Boolean, so its state holds a number.
                stateHolder.setValue(Integer.valueOf(0));
                return result;
            case 15:
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                // The value is read back after the flip, so reset runs only on a change from true
                // to false.
                if (!((Boolean) stateHolder.getValue()).booleanValue()) {
                    CameraCompatCheck.reset();
                }
                return result;
            case 14:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 13:
                // Modes 13, 9, 8, 6 and 5 leave the state untouched and return its value. Numbers
                // are converted to Integer or Float, so mode 13 on a state holding 2.7F returns 2.
                return Integer.valueOf(((Number) stateHolder.getValue()).intValue());
            case 12:
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                return result;
            case 11:
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                return result;
            case 10:
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                return result;
            case 9:
                return Float.valueOf(((Number) stateHolder.getValue()).floatValue());
            case 8:
                return (Boolean) stateHolder.getValue();
            case 7:
                // Modes 7 and 4 expect the state to hold a Function0. They call it on every invoke
                // and return its result as a Float.
                return Float.valueOf(((Number) ((kotlin.jvm.functions.Function0) stateHolder.getValue()).invoke()).floatValue());
            case 6:
                return Float.valueOf(((Number) stateHolder.getValue()).floatValue());
            case 5:
                return ((GaugeData) stateHolder.getValue()).getDriveMode();
            case 4:
                return Float.valueOf(((Number) ((kotlin.jvm.functions.Function0) stateHolder.getValue()).invoke()).floatValue());
            case 3:
                stateHolder.setValue(Boolean.TRUE);
                return result;
            case 2:
                stateHolder.setValue(null);
                return result;
            case 1:
                stateHolder.setValue(null);
                return result;
            case 0:
                ((DragSession) stateHolder.getValue()).onDismiss.invoke();
                return result;
            default:
                // Any mode not listed, including negative modes and modes above 28, sets the state
                // to false.
                stateHolder.setValue(Boolean.FALSE);
                return result;
        }
    }
}
