/*
 * Zero-argument callback that asks a captured two-argument checker about a code and stores the
 * opposite of its answer in a Compose state. Variant 0 asks checker("arac", code), every other
 * variant asks checker(code, null).
 */
package app.automation2;

import androidx.compose.runtime.MutableState;

public final class ToggleCheck implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final String code;
    public final kotlin.jvm.functions.Function2 checker;
    public final MutableState state;

    public ToggleCheck(String code, kotlin.jvm.functions.Function2 checker, MutableState state, int variant) {
        this.variant = variant;
        this.code = code;
        this.checker = checker;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    String code = this.code;
                    // The checker must return a non-null Boolean, since the cast and unboxing
                    // throw otherwise; a true answer stores false and a false answer stores true.
                    Boolean toggled = !(Boolean) checker.invoke("arac", code);
                    state.setValue(toggled);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    String code = this.code;
                    Boolean toggled = !(Boolean) checker.invoke(code, null);
                    state.setValue(toggled);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
