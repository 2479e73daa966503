/*
 * Action that records a notice as seen: it writes true under the goruldu1 key through
 * LayoutMath.putBoolean and then sets seenState to false. Every kind takes these same steps, so
 * the preference write always comes before the state change.
 */
package app.ui2;

import android.content.SharedPreferences;

import app.actions.LayoutMath;
import androidx.compose.runtime.MutableState;

public final class SeenFlagAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState seenState;

    /**
     * The int argument only sets kind, and no kind changes what invoke does.
     */
    public SeenFlagAction(SharedPreferences preferences, MutableState seenState, int i) {
        this.kind = i;
        this.preferences = preferences;
        this.seenState = seenState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // seenState receives false, not true, once the preference is written.
                LayoutMath.putBoolean(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                LayoutMath.putBoolean(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return kotlin.Unit.INSTANCE;
            default:
                LayoutMath.putBoolean(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
