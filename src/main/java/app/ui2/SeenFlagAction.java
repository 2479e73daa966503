package app.ui2;

import android.content.SharedPreferences;

import app.actions.LayoutMath;
import androidx.compose.runtime.MutableState;

/**
 * Every kind does the same thing. It stores true under "goruldu1", then sets seenState to false.
 */
public final class SeenFlagAction implements O3.a_2 {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState seenState;

    public SeenFlagAction(SharedPreferences preferences, MutableState seenState, int i) {
        this.kind = i;
        this.preferences = preferences;
        this.seenState = seenState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is written before the state changes, so the preference is already saved
                // when the UI reacts.
                LayoutMath.putFlag(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return A3.o_2.a;
            case 1:
                LayoutMath.putFlag(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return A3.o_2.a;
            default:
                LayoutMath.putFlag(this.preferences, "goruldu1", true);
                this.seenState.setValue(false);
                return A3.o_2.a;
        }
    }
}
