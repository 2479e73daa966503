/*
 * Zero-argument action over a KadranActivity, chosen by kind: kind 0 marks a finish request and
 * finishes the task, kind 1 returns frameState, and any other kind reports whether the window's
 * display is off.
 */
package app.dashboard;

import android.app.Activity;
import android.view.Display;

import kotlin.jvm.functions.Function0;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.result.Results;
import app.torvetro.arac.kadran.KadranActivity;

public final class KadranActivityAction implements Function0<Object> {
    public final int kind;
    public final KadranActivity activity;

    public KadranActivityAction(KadranActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    KadranActivity activity = this.activity;
                    // The flag is set before finishAndRemoveTask is called.
                    activity.finishRequested = true;
                    activity.finishAndRemoveTask();
                    return Unit.INSTANCE;
                }
            case 1:
                return this.activity.frameState;
            default:
                {
                    // Whether the activity's display is currently switched off.
                    Activity activity = this.activity;
                    Object result;
                    try {
                        Display display = activity.getWindow().getDecorView().getDisplay();
                        // Display state 1 is the off state. A missing display gives false, and any
                        // throwable becomes a Failure that is mapped to false below.
                        result = display == null || display.getState() != 1 ? false : true;
                    } catch (Throwable e) {
                        result = Results.createFailure(e);
                    }
                    return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                }
        }
    }
}
