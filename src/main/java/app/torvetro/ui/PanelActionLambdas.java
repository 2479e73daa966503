/*
 * Compose content lambdas kept as one static instance per id 0–7. An instance holds nothing but
 * its id, so callers share the static objects instead of allocating new ones. invoke branches on
 * the id; the id-5 body shows the localized "gs2.gostergeAc" string with a style based on
 * GaugeTextStyles and a color taken from the current palette.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PanelActionLambdas implements Function2 {
    /**
     * Fixed at construction; any value other than 0–6 runs the default branch, which behaves the
     * same as 7.
     */
    public final int id;
    /**
     * Each shared instance differs only by id, so a new instance built with the same id behaves
     * identically to the static one.
     */
    public static final PanelActionLambdas INSTANCE = new PanelActionLambdas(0);
    public static final PanelActionLambdas INSTANCE$1 = new PanelActionLambdas(1);
    public static final PanelActionLambdas INSTANCE$2 = new PanelActionLambdas(2);
    public static final PanelActionLambdas INSTANCE$3 = new PanelActionLambdas(3);
    public static final PanelActionLambdas INSTANCE$4 = new PanelActionLambdas(4);
    public static final PanelActionLambdas INSTANCE$5 = new PanelActionLambdas(5);
    public static final PanelActionLambdas INSTANCE$6 = new PanelActionLambdas(6);
    public static final PanelActionLambdas INSTANCE$7 = new PanelActionLambdas(7);
    /** The shared bodies under the names the lambda caches read (LAMBDA_n = INSTANCE$n). */
    public static final PanelActionLambdas LAMBDA_3 = INSTANCE$3;
    public static final PanelActionLambdas LAMBDA_4 = INSTANCE$4;
    public static final PanelActionLambdas LAMBDA_5 = INSTANCE$5;
    public static final PanelActionLambdas LAMBDA_6 = INSTANCE$6;

    /**
     * No range check is done here: an id above 7 or below 0 silently takes the default body.
     */
    public PanelActionLambdas(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its group when nothing changed; only id 5 draws content.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed mask equal 2 when nothing changed; with skipping
                // allowed the group is left as it was. For example, mask 2 skips, while mask 0
                // runs the rest of the case.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    String strLocalize6 = MediaUtilsKt.localize("gs2.gostergeAc");
                    // The base style is GaugeTextStyles.tabularTextStyleDefault(19, 500, 4),
                    // passed along with the dividerColor of the CarColorPalette read through the
                    // TextStyles.defaultTextStyle composition local. Because the palette is
                    // consumed here, a different palette for that local makes this body run again.
                    H.K1_2.b(strLocalize6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, D0.L_2.a(GaugeTextStyles.tabularTextStyleDefault(19, 500, 4), ((app.climate.theme.CarColorPalette) composer6.consume(app.climate.theme.TextStyles.defaultTextStyle)).dividerColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer6, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
