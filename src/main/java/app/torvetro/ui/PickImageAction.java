package app.torvetro.ui;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.MutableState;

public final class PickImageAction implements O3.a_2 {
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final MutableState errorState;

    public PickImageAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState errorState) {
        this.variant = 0;
        this.launcher = launcher;
        this.errorState = errorState;
    }

    public PickImageAction(s.x_2 scope, androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState errorState) {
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
                A3.o_2 unit = A3.o_2.a;
                // On success the result is unit. Any Throwable, not only Exceptions, is caught and
                // passed to Q3.a_2.m.
                try {
                    pickerLauncher.launch(new String[]{"image/*"});
                    result = unit;
                } catch (Throwable throwable) {
                    result = Q3.a_2.m(throwable);
                }
                // The message is written only when A3.k_2.a on the result is non-null.
                if (A3.k_2.a(result) != null) {
                    this.errorState.setValue(MediaUtilsKt.localize("tkf.seciciYok"));
                }
                return unit;
            }
            default:
            {
                Object result2;
                androidx.activity.compose.ManagedActivityResultLauncher pickerLauncher2 = launcher;
                A3.o_2 unit2 = A3.o_2.a;
                try {
                    pickerLauncher2.launch(new String[]{"image/*"});
                    result2 = unit2;
                } catch (Throwable throwable2) {
                    result2 = Q3.a_2.m(throwable2);
                }
                if (A3.k_2.a(result2) != null) {
                    this.errorState.setValue(MediaUtilsKt.localize("tkf.seciciYok"));
                }
                return unit2;
            }
        }
    }
}
