/*
 * Replays one of two composables with a captured string, two booleans, a callback and a changed
 * mask. The constructor that takes the boolean first sets variant 0, so invoke calls
 * DashboardComponents.ActionButton. The one that takes the string first sets variant 1, so invoke
 * calls ComposeScreens.renderHeaderText. Both calls receive the captured mask with its lowest bit
 * set and passed through updateChangedFlags, followed by the Composer, callback, text, flag and
 * enabled in that order.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final /* synthetic */ class TextFieldWrapper implements Function2<Object, Object, Object> {
    public final /* synthetic */ int variant;
    /**
     * Passed before enabled in both calls, so swapping the two booleans in a constructor swaps
     * them in the rendered composable.
     */
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int changed;
    public final /* synthetic */ Function0 callback;
    public final /* synthetic */ String text;

    public /* synthetic */ TextFieldWrapper(boolean flag, String str, boolean enabled, Function0 function0, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.text = str;
        this.enabled = enabled;
        this.callback = function0;
        this.changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.flag;
                String str = this.text;
                boolean enabled = this.enabled;
                DashboardComponents.ActionButton(changedFlags, composer, this.callback, str, flag, enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str2 = this.text;
                boolean flag2 = this.flag;
                boolean enabled2 = this.enabled;
                ComposeScreens.renderHeaderText(changedFlags2, composer2, this.callback, str2, flag2, enabled2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1. Although it sits after invoke, it is the only way to build the
     * renderHeaderText form.
     */
    public /* synthetic */ TextFieldWrapper(String str, boolean flag, boolean enabled, Function0 function0, int changed) {
        this.variant = 1;
        this.text = str;
        this.flag = flag;
        this.enabled = enabled;
        this.callback = function0;
        this.changed = changed;
    }
}
