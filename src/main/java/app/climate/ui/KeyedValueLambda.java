/*
 * Function0 bound to a string key and a MutableState, with mode choosing what is done with the
 * key. Mode 0 hands the key to a drag session's onRelease. Mode 1 returns
 * ColorThemes.resolveColorKey(key). Any other mode stores the key in the state.
 */
package app.climate.ui;

import app.torvetro.ui.ColorThemes;

import java.util.Map;
import androidx.compose.runtime.MutableState;

public final class KeyedValueLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final MutableState stateHolder;
    public final String key;

    /**
     * The two-argument constructor fixes mode 1, while the three-argument one takes the key first.
     */
    public KeyedValueLambda(MutableState selectionState, String key) {
        this.mode = 1;
        this.stateHolder = selectionState;
        this.key = key;
    }

    public KeyedValueLambda(String key, MutableState selectionState, int mode) {
        this.mode = mode;
        this.key = key;
        this.stateHolder = selectionState;
    }

    @Override
    public final Object invoke() {
        final kotlin.Unit result = kotlin.Unit.INSTANCE;
        final String key = this.key;
        final MutableState stateHolder = this.stateHolder;
        switch (this.mode) {
            case 0:
                ((DragSession) stateHolder.getValue()).onRelease.invoke(key);
                return result;
            case 1: {
                Map value = (Map) stateHolder.getValue();
                // This is the only branch that returns something other than Unit, and its result
                // depends only on the key.
                return ColorThemes.resolveColorKey(key);
            }
            default:
                // Stores the key itself, so the state must accept a String.
                stateHolder.setValue(key);
                return result;
        }
    }
}
