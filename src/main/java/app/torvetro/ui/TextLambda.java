/*
 * Function object for a text editor field with a title, a hint and a Function1 callback. Mode 0
 * renders ComposeScreens.renderEditor and any other mode renders SettingsFieldsKt.messageEditor,
 * both with the same arguments.
 */
package app.torvetro.ui;

import app.automation2.SettingsFieldsKt;
import androidx.compose.runtime.Composer;

public final class TextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final String title;
    public final String hint;
    public final kotlin.jvm.functions.Function1 action;
    public final int flags;

    /**
     * i becomes flags and i2 becomes mode; the flags reach the call as K.d_2.g0(flags | 1).
     */
    public TextLambda(String str, String str2, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.hint = str2;
        this.action = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer comes from the caller; every other input was captured at construction.
        switch (this.mode) {
            case 0:
                Composer q = (Composer) obj;
                ((Number) obj2).intValue();
                int baseFlags = K.d_2.g0(flags | 1);
                ComposeScreens.renderEditor(this.title, this.hint, this.action, q, baseFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer q2 = (Composer) obj;
                ((Number) obj2).intValue();
                int baseFlags2 = K.d_2.g0(flags | 1);
                SettingsFieldsKt.messageEditor(this.title, this.hint, this.action, q2, baseFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
