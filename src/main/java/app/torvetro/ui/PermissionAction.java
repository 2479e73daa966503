/*
 * Zero-argument action whose mode chooses between requesting camera and microphone permissions and
 * posting a localized message. Mode 0 treats target as a PermissionLauncher and any other mode
 * treats it as a ScreenState, so a target of the wrong type fails the cast.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.effects.PermissionLauncher;
import app.input.MediaUtilsKt;
import java.util.List;

public final class PermissionAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final Object target;
    public final boolean cameraDenied;
    public final boolean micDenied;

    public PermissionAction(Object obj, boolean z, boolean z2, int i) {
        this.mode = i;
        this.target = obj;
        this.cameraDenied = z;
        this.micDenied = z2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // CAMERA is listed only when cameraDenied is false and RECORD_AUDIO only when
                // micDenied is false. The result of B3.m_2.f0 is turned back into a String array
                // for launch.
                List listOfNonNull = B3.m_2.f0(new String[]{!this.cameraDenied ? "android.permission.CAMERA" : null, !this.micDenied ? "android.permission.RECORD_AUDIO" : null});
                String[] strArr = new String[0];
                ((PermissionLauncher) this.target).launch(listOfNonNull.toArray(strArr));
                return kotlin.Unit.INSTANCE;
            default:
                ((ScreenState) this.target).sendText(!this.cameraDenied ? MediaUtilsKt.localize("ak.camOkunamadi") : !this.micDenied ? MediaUtilsKt.localize("ak.camlarZatenKapali") : MediaUtilsKt.localize("ya.basiliTut"));
                return kotlin.Unit.INSTANCE;
        }
    }
}
