/*
 * Captures a Boolean, a CamColorScheme, a no-argument callback and a flags word, so that a
 * CardOrderScreen composable can be called again later with the same values and a fresh Composer.
 * Kind 0 calls renderSelectableChip, and any other kind calls StatusLabel.
 */
package app.climate.ui;

import app.torvetro.ui.CamColorScheme;
import androidx.compose.runtime.Composer;

public final class BooleanComposableInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Boolean flag;
    public final CamColorScheme modifier;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedFlags;

    public BooleanComposableInvoker(Boolean flag, CamColorScheme modifier, kotlin.jvm.functions.Function0 content, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // A non-Composer first argument throws ClassCastException here. The unboxing on the next
        // line throws on a null or non-Integer second argument, and its value is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // kind selects which composable is run again with the stored arguments
        switch (kind) {
            case 0:
            {
                // Bit 0 is set on a copy, so stored flags 4 become 5 before K.d_2.g0. The field
                // keeps 4, so every later call starts from the same value.
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CardOrderScreen.renderSelectableChip(
                        flag, modifier, content, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CardOrderScreen.StatusLabel(flag, modifier, content, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
