/*
 * Adapts either ActionHelper.TextValue or MathUtils.ValueLabel to a (composer, changed) callback.
 * The constructor picks the kind by whether it is given a String text or a TextModel, and payload
 * keeps that value.
 */
package app.torvetro.ui;

import app.recording.MathUtils;
import androidx.compose.runtime.Composer;

public final class TextPayloadAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final float size;
    public final int flags;
    public final Object payload;
    public final long timeout;
    public final String name;

    /**
     * Sets kind 1, so invoke casts payload back to String for ValueLabel.
     */
    public TextPayloadAction(String name, float size, long timeout, String text, int flags) {
        this.kind = 1;
        this.name = name;
        this.size = size;
        this.timeout = timeout;
        this.payload = text;
        this.flags = flags;
    }

    public TextPayloadAction(String name, TextModel textModel, float size, long timeout, int flags) {
        this.kind = 0;
        this.name = name;
        this.payload = textModel;
        this.size = size;
        this.timeout = timeout;
        this.flags = flags;
    }

    public final Object invoke(Object composerObject, Object changed) {
        ((Integer) changed).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                ActionHelper.TextValue(this.name, (TextModel) this.payload, this.size, this.timeout, composer, K.d_2.g0(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // ValueLabel takes the text after size and timeout, whereas TextValue takes the
                // model second. In both cases flags has its low bit set before K.d_2.g0.
                MathUtils.ValueLabel(this.name, this.size, this.timeout, (String) this.payload, composer, K.d_2.g0(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
