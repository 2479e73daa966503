package app.torvetro.ui;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.MutableState;

public final class PickImageAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    /**
     * Receives the localized "tkf.seciciYok" message when launching fails; nothing here ever
     * clears it.
     */
    public final MutableState errorState;

    public PickImageAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState errorState) {
        this.variant = 0;
        this.launcher = launcher;
        this.errorState = errorState;
    }

    public PickImageAction(androidx.compose.foundation.layout.ColumnScope scope, androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState errorState) {
        this.variant = 1;
        this.launcher = launcher;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
            {
                Object result;
                androidx.activity.compose.ManagedActivityResultLauncher pickerLauncher = launcher;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Any Throwable from launch is caught, so a failure to start the request never
                // escapes this callback.
                try {
                    pickerLauncher.launch(new String[]{"image/*"});
                    result = unit;
                } catch (Throwable throwable) {
                    result = Q3.a_2.m(throwable);
                }
                // result is Unit on the success path, so exceptionOrNull finds an exception only
                // when the catch branch ran. For example, if launch throws, the error text ends up
                // in errorState, while a normal launch leaves errorState untouched.
                if (app.util.ResultBox.exceptionOrNull(result) != null) {
                    this.errorState.setValue(MediaUtilsKt.localize("tkf.seciciYok"));
                }
                return unit;
            }
            default:
            {
                Object result2;
                androidx.activity.compose.ManagedActivityResultLauncher pickerLauncher2 = launcher;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                try {
                    pickerLauncher2.launch(new String[]{"image/*"});
                    result2 = unit2;
                } catch (Throwable throwable2) {
                    result2 = Q3.a_2.m(throwable2);
                }
                if (app.util.ResultBox.exceptionOrNull(result2) != null) {
                    this.errorState.setValue(MediaUtilsKt.localize("tkf.seciciYok"));
                }
                return unit2;
            }
        }
    }
}
