/*
 * Click action that turns the current hue and value states plus a fixed saturation into an RGB
 * color and hands it to the captured callback. Both variants do the same thing.
 */
package app.byd.ui;

import android.graphics.Color;
import androidx.compose.runtime.MutableFloatState;

public final class ColorSetLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int directoryBytes;
    public final kotlin.jvm.functions.Function1 readBayraklari;
    public final MutableFloatState readMetrics;
    public final MutableFloatState readState;
    /**
     * The saturation given at construction, reused unchanged on every invoke.
     */
    public final float type;

    public ColorSetLambda(kotlin.jvm.functions.Function1 onColor, float saturation, MutableFloatState hueState, MutableFloatState valueState, int variant) {
        this.directoryBytes = variant;
        this.readBayraklari = onColor;
        this.type = saturation;
        this.readState = hueState;
        this.readMetrics = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.directoryBytes) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = this.readBayraklari;
                // The hue and value are read at click time, so the color reflects the states'
                // latest values, not those at construction.
                int color = Color.HSVToColor(new float[]{this.readState.getFloatValue(), this.type, this.readMetrics.getFloatValue()});
                // Masking with 0xFFFFFF drops the alpha byte. For example, HSVToColor of hue 0,
                // saturation 1, value 1 gives 0xFFFF0000, and the callback receives 0xFF0000.
                callback.invoke(color & 16777215);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function1 callback = this.readBayraklari;
                int color = Color.HSVToColor(new float[]{this.readState.getFloatValue(), this.type, this.readMetrics.getFloatValue()});
                callback.invoke(color & 16777215);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
