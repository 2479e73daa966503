/*
 * A Function0 that runs one of fifteen state-update routines on the three MutableState holders it
 * was given, chosen by the action code fixed at construction. Codes 0 to 13 each have a branch,
 * and any other code takes the default, which clears SharedStateHolder.store and resets the
 * states. Every branch returns Unit except code 10, which returns a CarSnapshot, so callers
 * passing 10 must use the return value. The holders are raw MutableState and each branch casts
 * their contents, so the caller must supply values of the types the chosen code expects.
 */
package app.ui2;

import java.util.List;

import app.automation2.ActionKind;
import app.automation2.EditTarget;
import app.automation2.ScreenState;
import app.automation2.SharedStateHolder;
import app.support.ExitSync;
import app.trip.CarSnapshot;
import app.torvetro.arac.byd.KameraKaydi;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.ClearSessionAction;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.Duzenle;
import app.torvetro.ui.EmptySelection;
import app.torvetro.ui.EventListKt;
import app.torvetro.ui.LibraryTypeHolder;
import app.torvetro.ui2.CarControlScreensKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import results.ResultKt;
import androidx.compose.runtime.MutableState;

public final class CameraStateActions implements Function0<Object> {

    public final int action;
    public final MutableState recordingState;
    public final MutableState statusState;
    public final MutableState resultState;

    public CameraStateActions(int action, MutableState recordingState, MutableState statusState, MutableState resultState) {
        this.action = action;
        this.recordingState = recordingState;
        this.statusState = statusState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState resultState = this.resultState;
        MutableState statusState = this.statusState;
        MutableState recordingState = this.recordingState;
        // No range check is made, so any code above 13 or below 0 runs the default branch.
        switch (action) {
            case 0:
                Object obj;
                try {
                    // recordingState must hold a String here. Anything thrown while parsing
                    // becomes a failure value so the check below can handle it.
                    obj = ExitSync.parse((String) recordingState.getValue());
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // On failure, statusState is set true and the value becomes an empty list, so
                // resultState receives an empty list rather than the failure.
                if (app.util.ResultBox.exceptionOrNull(obj) != null) {
                    statusState.setValue(true);
                    obj = EmptyList.INSTANCE;
                }
                resultState.setValue((List) obj);
                return unit;
            case 1:
                recordingState.setValue(5);
                Boolean falseValue = Boolean.FALSE;
                statusState.setValue(falseValue);
                resultState.setValue(falseValue);
                return unit;
            // Codes 2 and 3 are identical. They act only when the KameraKaydi.Durum in
            // recordingState has getKayitta false, setting statusState true and resultState false;
            // otherwise nothing changes.
            case 2:
                if (!((KameraKaydi.Durum)recordingState.getValue()).getKayitta()) {
                    statusState.setValue(true);
                    resultState.setValue(Boolean.FALSE);
                }
                return unit;
            case 3:
                if (!((KameraKaydi.Durum)recordingState.getValue()).getKayitta()) {
                    statusState.setValue(true);
                    resultState.setValue(Boolean.FALSE);
                }
                return unit;
            case 4:
                float itemSize = BatteryScreens.itemSize;
                recordingState.setValue(Boolean.FALSE);
                statusState.setValue(null);
                resultState.setValue(null);
                return unit;
            // Clears recordingState directly and hands the other two states to
            // EventListKt.resetStates with null as the third argument.
            case 5:
                recordingState.setValue(null);
                EventListKt.resetStates(statusState, resultState, null);
                return unit;
            // Codes 6 to 8 all pass the three states to ComposeScreens.updateStates and differ
            // only in the last argument: a LibraryTypeHolder for ActionKind.BASLANGIC, a Duzenle
            // for EditTarget.INSTANCE, or EmptySelection.INSTANCE.
            case 6:
                ComposeScreens.updateStates(recordingState, statusState, resultState, new LibraryTypeHolder(ActionKind.BASLANGIC));
                return unit;
            case 7:
                ComposeScreens.updateStates(recordingState, statusState, resultState, new Duzenle(EditTarget.INSTANCE));
                return unit;
            case 8:
                ComposeScreens.updateStates(recordingState, statusState, resultState, EmptySelection.INSTANCE);
                return unit;
            // Matches the default branch except that statusState receives
            // ClearSessionAction.INSTANCE instead of ScreenState.READY.
            case 9:
                SharedStateHolder.store.setValue(null);
                recordingState.setValue(Boolean.FALSE);
                statusState.setValue(ClearSessionAction.INSTANCE);
                resultState.setValue("");
                return unit;
            case 10:
                // recordingState must hold a Function0 that yields a CarSnapshot. It is called
                // fresh on every invocation.
                CarSnapshot snapshot = (CarSnapshot) ((Function0) recordingState.getValue()).invoke();
                // The comparison is by identity, not equals. When the fresh snapshot is the same
                // object as statusState's value, the snapshot stored in resultState is returned;
                // otherwise the fresh one is.
                return snapshot == statusState.getValue() ? (CarSnapshot) resultState.getValue() : snapshot;
            case 11:
                recordingState.setValue(Boolean.FALSE);
                statusState.setValue("");
                resultState.setValue("");
                return unit;
            case 12:
                // Clears at most one thing per call, in priority order: a non-null Function3 in
                // recordingState, then a true flag in statusState, then resultState. statusState
                // must hold a non-null Boolean or unboxing throws.
                if ((Function3) recordingState.getValue() != null) {
                    recordingState.setValue(null);
                } else if ((Boolean) statusState.getValue()) {
                    statusState.setValue(Boolean.FALSE);
                } else {
                    resultState.setValue(null);
                }
                return unit;
            case 13:
                // Flips the boolean read through CarControlScreensKt.getBooleanValue, empties
                // statusState to an empty set, and sets resultState false through setBooleanValue.
                recordingState.setValue(!CarControlScreensKt.getBooleanValue(recordingState));
                statusState.setValue(EmptySet.INSTANCE);
                CarControlScreensKt.setBooleanValue(resultState, false);
                return unit;
            default:
                SharedStateHolder.store.setValue(null);
                recordingState.setValue(Boolean.FALSE);
                statusState.setValue(ScreenState.READY);
                resultState.setValue("");
                return unit;
        }
    }
}
