/*
 * Keeps every argument of drawTiltDial, from the config and value flags to the three float stops,
 * modifier and pair, so the dial call can be made again later. invoke casts its first argument to
 * a Composer, ignores the second, and makes the call with the stored values. Both stored changed
 * masks pass through g0 first, but only the first has its low bit set.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class PanelContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileSource config;
    public final boolean primaryFlag;
    public final Double primaryValue;
    public final boolean secondaryFlag;
    public final Double secondaryValue;
    public final boolean tertiaryFlag;
    public final boolean quaternaryFlag;
    public final float startValue;
    public final float middleValue;
    public final float endValue;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.Pair pair;
    public final int changed;
    public final int changed1;

    public PanelContentLambda(FileSource config, boolean primaryFlag, Double primaryValue, boolean secondaryFlag, Double secondaryValue, boolean tertiaryFlag, boolean quaternaryFlag, float startValue, float middleValue, float endValue, androidx.compose.ui.Modifier modifier, kotlin.Pair pair, int changed, int changed1) {
        this.config = config;
        this.primaryFlag = primaryFlag;
        this.primaryValue = primaryValue;
        this.secondaryFlag = secondaryFlag;
        this.secondaryValue = secondaryValue;
        this.tertiaryFlag = tertiaryFlag;
        this.quaternaryFlag = quaternaryFlag;
        this.startValue = startValue;
        this.middleValue = middleValue;
        this.endValue = endValue;
        this.modifier = modifier;
        this.pair = pair;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is set only on the first mask; changed1 reaches g0 as given.
        int changedFlags = K.d_2.g0(this.changed | 1);
        int changedFlags1 = K.d_2.g0(this.changed1);
        // Argument order must match drawTiltDial exactly, since several neighbouring parameters
        // share a type, the booleans, the Doubles and the three floats, and a swap would still
        // compile.
        CameraTiltDial.drawTiltDial(this.config, this.primaryFlag, this.primaryValue, this.secondaryFlag, this.secondaryValue, this.tertiaryFlag, this.quaternaryFlag, this.startValue, this.middleValue, this.endValue, this.modifier, this.pair, composer, changedFlags, changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
