/*
 * Turns one numeric input into a new EdgeInsets. The mode picks which of the four values is
 * replaced, the other three are carried over from currentOffsets, and the result goes to
 * onSettingsChange.
 */
package app.torvetro.ui;

import app.torvetro.arac.gosterge.EdgeInsets;

// Copies the offsets with one side replaced by the new value and reports the result.
public final class GaugeSetter implements kotlin.jvm.functions.Function1<Object, Object> {
    public final EdgeInsets currentOffsets;
    public final kotlin.jvm.functions.Function1 onSettingsChange;
    public final int mode;

    public GaugeSetter(kotlin.jvm.functions.Function1 lambda, EdgeInsets offsets, int i) {
        this.mode = i;
        this.onSettingsChange = lambda;
        this.currentOffsets = offsets;
    }

    @Override
    public final Object invoke(Object value) {
        // Modes 0 to 2 replace the first to third value, and any other mode replaces the fourth;
        // the input must be a Number or the cast throws.
        switch (this.mode) {
            case 0:
                float fX = ((Number) value).floatValue();
                // Mask 14 is binary 1110, so the three later values keep their current contents
                // and the zeros passed for them are not used. Masks 13, 11 and 7 below each leave
                // a different single bit clear.
                EdgeInsets offsetsNext = EdgeInsets.copy$default(this.currentOffsets, fX, 0.0f, 0.0f, 0.0f, 14);
                this.onSettingsChange.invoke(offsetsNext);
                return kotlin.Unit.INSTANCE;
            case 1:
                float fH = ((Number) value).floatValue();
                EdgeInsets offsetsNext2 = EdgeInsets.copy$default(this.currentOffsets, 0.0f, fH, 0.0f, 0.0f, 13);
                this.onSettingsChange.invoke(offsetsNext2);
                return kotlin.Unit.INSTANCE;
            case 2:
                float fA = ((Number) value).floatValue();
                EdgeInsets offsetsNext3 = EdgeInsets.copy$default(this.currentOffsets, 0.0f, 0.0f, fA, 0.0f, 11);
                this.onSettingsChange.invoke(offsetsNext3);
                return kotlin.Unit.INSTANCE;
            default:
                float fB = ((Number) value).floatValue();
                EdgeInsets offsetsNext4 = EdgeInsets.copy$default(this.currentOffsets, 0.0f, 0.0f, 0.0f, fB, 7);
                this.onSettingsChange.invoke(offsetsNext4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
