/*
 * Holds the arguments of one ComposeScreens.AppPicker call so that call can be repeated later as a
 * two-argument function taking a Composer and an Integer. The constructor captures the enabled
 * flag, the change and close callbacks and two int masks. invoke replays AppPicker with the
 * Composer it is handed and a changed mask rebuilt from the captured one.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final /* synthetic */ class ChangeDialogWrapper implements Function2<Object, Object, Object> {
    /**
     * Set at construction; 0 and every other value lead to the same AppPicker call.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ boolean enabled;
    /**
     * Changed mask of the original call; invoke sets its lowest bit and passes the result through
     * updateChangedFlags.
     */
    public final /* synthetic */ int changed;
    /**
     * Passed to AppPicker unchanged as its last argument.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Function0 onClose;
    public final /* synthetic */ Function1 onChange;

    public /* synthetic */ ChangeDialogWrapper(boolean enabled, Function1 function1, Function0 function0, int changed, int flags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onChange = function1;
        this.onClose = function0;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                Function1 function1 = this.onChange;
                Function0 function0 = this.onClose;
                int flags = this.flags;
                ComposeScreens.AppPicker(enabled, function1, function0, composer, changedFlags, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled2 = this.enabled;
                Function1 function12 = this.onChange;
                Function0 function02 = this.onClose;
                int flags2 = this.flags;
                ComposeScreens.AppPicker(enabled2, function12, function02, composer2, changedFlags2, flags2);
                return Unit.INSTANCE;
        }
    }
}
