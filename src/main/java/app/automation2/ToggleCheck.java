package app.automation2

import androidx.compose.runtime.MutableState;;

/**
 * Stores the negated checker result. Variant 0 calls checker with "arac" and code, other variants
 * with code and null. The checker must return a non-null Boolean.
 */
public final class ToggleCheck implements O3.a_2 {
    public final int variant;
    public final String code;
    public final O3.e_2 checker;
    public final MutableState state;

    public ToggleCheck(String code, O3.e_2 checker, MutableState state, int variant) {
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
                    Boolean toggled = !(Boolean) checker.invoke("arac", code);
                    state.setValue(toggled);
                    return A3.o_2.a;
                }
            default:
                {
                    String code = this.code;
                    Boolean toggled = !(Boolean) checker.invoke(code, null);
                    state.setValue(toggled);
                    return A3.o_2.a;
                }
        }
    }
}
