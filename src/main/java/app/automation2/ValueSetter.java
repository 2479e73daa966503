/*
 * Zero-argument callback with three actions chosen by variant. Variants 0 and 1 pass the captured
 * string to the callback, as CommandLabels.commandString(value) or unchanged, then store false in
 * the state; any other variant treats the state as holding an HttpRequest, copies it via
 * HttpRequest.copy with the string as its second argument, and hands callback, state and copy to
 * SettingsFieldsKt.update.
 */
package app.automation2;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;
    public final MutableState state;

    public ValueSetter(kotlin.jvm.functions.Function1 callback, String value, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    /**
     * This constructor always yields variant 2, so its state must hold an HttpRequest, whereas the
     * four-argument constructor takes the variant from its caller.
     */
    public ValueSetter(String value, MutableState state, kotlin.jvm.functions.Function1 callback) {
        this.variant = 2;
        this.value = value;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 callback = this.callback;
        MutableState state = this.state;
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
                    androidx.compose.ui.Modifier iconSize = SettingsFieldsKt.iconSize;
                    SettingsFieldsKt.update(callback, state,
                            HttpRequest.copy((HttpRequest) state.getValue(), this.value, null, null, null, 0, 30));
                    return unit;
                }
        }
    }
}
