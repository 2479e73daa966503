/*
 * Back-press callback with two behaviours, picked by the constructor and stored in mode. The
 * activity form asks HomeState first and otherwise sends the task to the background. The function
 * form passes the press to a supplied handler. target holds either the AnaActivity or the
 * function, and handleOnBackPressed casts it according to mode.
 */
package app.ui2;

import app.torvetro.arac.ui.AnaActivity;
import app.torvetro.ui.HomeState;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int mode;
    public final Object target;

    public BackPressHandler(AnaActivity activity) {
        super(true);
        this.mode = 0;
        this.target = activity;
    }

    public BackPressHandler(boolean enabled, kotlin.jvm.functions.Function1 onBack) {
        super(enabled);
        this.mode = 1;
        this.target = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                HomeState homeState = HomeState.INSTANCE;
                AnaActivity activity = (AnaActivity) target;
                // A true result counts as handled and nothing else happens. Otherwise the whole
                // task moves to the back, and the activity does not finish.
                if (!HomeState.updateHomeRoleState(activity)) {
                    activity.moveTaskToBack(true);
                }
                return;
            default:
                ((kotlin.jvm.functions.Function1) target).invoke(this);
                return;
        }
    }
}
