package app.climate.ui;

import app.actions.LayoutUtils;
import app.climate.theme.TextStyles;
import app.torvetro.ui.IndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Kind 0 draws the gauge icon and any other kind draws the status indicator. Both take a tint, a
 * composer and the changed flags.
 */
public final class GaugeLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public final ClimateState state;

    public GaugeLambda(ClimateState state, int kind) {

        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unitR = kotlin.Unit.INSTANCE;
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        ClimateState iconSpec = this.state;
        int i = 2;
        switch (this.kind) {
            case 0: {
                long tintBrush = d0.u_2.unbox(((androidx.compose.ui.graphics.Color) obj));
                Composer c = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Each argument owns three bits of the flags: 4 means changed, 2 means unchanged,
                // and 0 asks the composer to compare.
                if ((intValue & 6) == 0) {
                    intValue |= c.changed(tintBrush) ? 4 : i;
                }
                // The body is skipped only when the tint is reported unchanged and the composer
                // allows skipping.
                if ((intValue & 19) != 18 || !c.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector iconSize = iconSpec.icon();
                    float iconWidth = iconSize.b;
                    float iconHeight = iconSize.c;
                    int size;
                    // An icon wider than it is tall gets the smaller size pair.
                    if (Float.compare(iconWidth, iconHeight) > 0) {
                        c.startReplaceGroup(721971552);
                        size = ((IconComposable) c.consume(IconComposableKt.LocalIconComposable)).select(22, 34);
                    } else {
                        c.startReplaceGroup(721972832);
                        size = ((IconComposable) c.consume(IconComposableKt.LocalIconComposable)).select(30, 52);
                    }
                    c.endReplaceGroup();
                    // Width follows the icon's aspect ratio: size 22 on a 24 by 12 icon gives 44.
                    float density2 = size * iconSize.b / iconHeight;
                    ProvidableCompositionLocal textStyles = TextStyles.local;
                    // The shift by 9 moves the tint flags into the fourth argument's slot.
                    H.e0_2.a(iconSize, null, LayoutUtils.scaledSize(size, 1.5f, modifier, density2 / 1.5f), tintBrush, c,
                            (intValue << 9 & 7168) | 48, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unitR;
            }
            default: {
                long tintRed = d0.u_2.unbox(((androidx.compose.ui.graphics.Color) obj));
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(tintRed) ? 4 : i;
                }
                if ((flags & 19) != 18 || !composer.getSkipping()) {
                    IconComposable iconComposable = (IconComposable) composer.consume(IconComposableKt.LocalIconComposable);
                    Boolean active = iconSpec.compressorLit();
                    Number width = iconComposable.select(50, 72);
                    ProvidableCompositionLocal textStyles2 = TextStyles.local;
                    Number zoom2 = iconComposable.select(30, 64);
                    // Both sizes are divided by 1.5 before use. The shift by 3 moves the tint
                    // flags into the second argument's slot.
                    IndicatorKt.StatusIndicator(active, tintRed,
                            androidx.compose.foundation.layout.c_2.p(modifier, width.floatValue() / 1.5f, zoom2.floatValue() / 1.5f),
                            composer, (flags << 3) & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitR;
            }
        }
    }
}
