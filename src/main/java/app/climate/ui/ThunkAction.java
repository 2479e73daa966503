/*
 * Captures the inputs of one deferred operation as a no-argument function. invoke switches on kind
 * and either updates Compose state holders, calls a helper with the captured values, or returns a
 * helper's result. The generic slots state, handler, target and count are reused with different
 * meanings per kind, and the constructors take them in different orders, so the casts in each case
 * must line up with the constructor that set that kind. Kinds 4, 5 and 6 return the helper's
 * result; the other kinds return Unit.
 */
package app.climate.ui;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.recording.ProcessingResult;
import app.tracker.SettingsStore;
import app.transfer.DeferredAction2;
import kotlin.Unit;
import app.torvetro.arac.byd.AmbiyansPaneli;
import app.torvetro.arac.byd.CamKontrolu;
import app.torvetro.arac.byd.Pm25Komutlari;
import app.torvetro.ui.VideoPlayerUi;
import geometry.PackedPoint;

import java.lang.reflect.Method;
import java.util.List;

// Deferred action; kind selects which of the captured operations runs.
public final class ThunkAction implements Function0<Object> {
    /**
     * Kinds 0 and 4 have no dedicated constructor and can only be set through the first,
     * kind-taking constructor; kind 7 and any unlisted value run the default branch.
     */
    public final int kind;
    public final Object state;
    public final Object handler;
    /**
     * The integer carried into the operation: a value written into state for kinds 1 and 2, a
     * selector compared against 2 for kind 3, and an argument passed on for the other kinds.
     */
    public final int count;
    public final Object target;

    public ThunkAction(int count, int kind, Object state, Object handler, Object target) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
        this.count = count;
        this.target = target;
    }

    /**
     * For kind 1, count is stored into target, and then state and handler are both set to false.
     */
    public ThunkAction(int count, MutableState target, MutableState state, MutableState handler) {
        kind = 1;
        this.count = count;
        this.target = target;
        this.state = state;
        this.handler = handler;
    }

    /**
     * The third argument is stored in handler, not in a data field; case 2 reads it back from
     * handler as a MutableIntState.
     */
    public ThunkAction(int count, MutableIntState state, MutableState target, MutableIntState data) {
        kind = 2;
        this.count = count;
        this.state = state;
        this.target = target;
        this.handler = data;
    }

    /**
     * target must hold the tapped Offset or null, state must hold the current ProcessingResult,
     * and handler is the callback that receives the updated copy.
     */
    public ThunkAction(MutableState target, Function1 handler, int count, MutableState state) {
        kind = 3;
        this.target = target;
        this.handler = handler;
        this.count = count;
        this.state = state;
    }

    public ThunkAction(String state, int count, Context handler, Object target) {
        kind = 6;
        this.state = state;
        this.count = count;
        this.handler = handler;
        this.target = target;
    }

    public ThunkAction(Method state, Object handler, CamKontrolu.Cam target, int count) {
        kind = 5;
        this.state = state;
        this.handler = handler;
        this.target = target;
        this.count = count;
    }

    public ThunkAction(SettingsStore state, int count, MutableState target, MutableState handler) {
        kind = 7;
        this.state = state;
        this.count = count;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = this.state;
                // If state is null, the target flag is set to true and handler is not called;
                // otherwise handler receives count boxed as an Integer.
                if (((Integer) value) == null) {
                    ((MutableState) this.target).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                ((Function1) this.handler).invoke(Integer.valueOf(this.count));
                return Unit.INSTANCE;

            case 1:
                ((MutableState) this.target).setValue(Integer.valueOf(this.count));
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((MutableState) this.handler).setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 2:
                List playbackSpeeds = VideoPlayerUi.playbackSpeeds;
                ((MutableIntState) this.state).setValue(this.count);
                VideoPlayerUi.setFlagAndIncrement((MutableState) this.target, (MutableIntState) this.handler);
                return Unit.INSTANCE;

            case 3:
                MutableState pointSelection = (MutableState) this.target;
                androidx.compose.ui.geometry.Offset tapOffset = (androidx.compose.ui.geometry.Offset) pointSelection.getValue();
                // With no pending tap, nothing is copied or reported, but the selection is still
                // cleared below.
                if (tapOffset != null) {
                    State stateHolder = (MutableState) this.state;
                    long offsetValue = tapOffset.packed;
                    ProcessingResult settings = (ProcessingResult) stateHolder.getValue();
                    ProcessingResult updatedOne;
                    // count 2 stores the point in the first coordinate pair, any other count in the second
                    if (this.count == 2) {
                        // Both branches build a new ProcessingResult from settings through copy
                        // instead of changing it; they differ only in which argument positions
                        // receive the two coordinates and in the final int argument.
                        updatedOne = ProcessingResult.copy(
                                settings,
                                false,
                                null,
                                0,
                                null,
                                false,
                                0,
                                false,
                                false,
                                Float.valueOf(PackedPoint.x(offsetValue)),
                                Float.valueOf(PackedPoint.y(offsetValue)),
                                null,
                                null,
                                null,
                                0,
                                false,
                                0,
                                0,
                                false,
                                0,
                                0x7fcff
                        );
                    } else {
                        updatedOne = ProcessingResult.copy(
                                settings,
                                false,
                                null,
                                0,
                                null,
                                false,
                                0,
                                false,
                                false,
                                null,
                                null,
                                null,
                                Float.valueOf(PackedPoint.x(offsetValue)),
                                Float.valueOf(PackedPoint.y(offsetValue)),
                                0,
                                false,
                                0,
                                0,
                                false,
                                0,
                                0x7e7ff
                        );
                    }
                    ((Function1) this.handler).invoke(updatedOne);
                }

                // Runs whether or not a tap was pending, so a later invocation finds null and does
                // not apply the same point twice.
                pointSelection.setValue(null);
                return Unit.INSTANCE;

            case 4: {
                Method method = (Method) this.state;
                Object receiver = this.handler;
                int count = this.count;
                // Returns the helper's result directly instead of Unit; target is passed through
                // untyped.
                return AmbiyansPaneli.invokeMuzikKipiCommand(method, receiver, count, this.target);
            }

            case 5: {
                Method method = (Method) this.state;
                Object receiver = this.handler;
                CamKontrolu.Cam cam = (CamKontrolu.Cam) this.target;
                int count = this.count;
                // Also returns the helper's result; the window value comes from target and the int
                // from count.
                return CamKontrolu.invokeBodyworkMethod(method, receiver, cam, count);
            }

            case 6:
                // The slots line up with the String, int, Context, Object constructor: the String
                // is in state, the Context in handler and the extra value in target.
                return Pm25Komutlari.kuralUygula(
                        (String) this.state,
                        this.count,
                        (Context) this.handler,
                        this.target
                );

            default:
                SettingsStore store = (SettingsStore) this.state;
                // Wraps the store and count in a DeferredAction2 and hands it to runAndReport
                // together with the same store and the two MutableState holders.
                DeferredAction2 action = new DeferredAction2(store, this.count, 4);
                BydScreens.runAndReport(
                        store,
                        (MutableState) this.target,
                        (MutableState) this.handler,
                        action
                );
                return Unit.INSTANCE;
        }
    }
}
