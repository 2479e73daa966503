package app.automation2;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements O3.a_2 {
    public final int variant;
    public final O3.c_2 callback;
    public final String value;
    public final MutableState state;

    public ValueSetter(O3.c_2 callback, String value, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    /**
     * This constructor always sets variant 2, the path that copies the request held in state.
     */
    public ValueSetter(String value, MutableState state, O3.c_2 callback) {
        this.variant = 2;
        this.value = value;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        A3.o_2 unit = A3.o_2.a;
        O3.c_2 callback = this.callback;
        MutableState state = this.state;
        // Variant 0 converts value through commandString first, while variant 1 sends it as is.
        // Both then reset state to false after the callback returns.
        switch (variant) {
            case 0:
                {
                    List levels = CommandLabels.defaultLevels;
                    callback.invoke(CommandLabels.commandString(value));
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    callback.invoke(value);
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // The default path expects state to hold an HttpRequest. Its copy carrying
                    // this value goes to update together with callback and state.
                    W.q iconSize = SettingsFieldsKt.iconSize;
                    SettingsFieldsKt.update(callback, state,
                            HttpRequest.copy((HttpRequest) state.getValue(), this.value, null, null, null, 0, 30));
                    return unit;
                }
        }
    }
}
