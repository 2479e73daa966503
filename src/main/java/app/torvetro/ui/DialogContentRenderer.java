/*
 * Draws one of five small pieces of dialog content, chosen by the index given at construction, in
 * colors from the stored CarColorPalette. Cases 0, 3 and the default draw localized text through
 * K1_2.b. Cases 1 and 2 draw an icon through IconComposable.Icon, sized by
 * LayoutMath.integerHeight. Every case first checks whether Compose allows it to skip the group.
 */
package app.torvetro.ui;

import app.actions.LayoutMath;
import app.climate.theme.AppIcons;
import app.climate.theme.CarColorPalette;
import app.climate.theme.TextStyles2;
import androidx.compose.runtime.Composer;
import app.compose.IconComposable;
import H.K1_2;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import androidx.compose.ui.Modifier.Companion;
import D0.L_2;
import kotlin.Unit;

public final class DialogContentRenderer implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 3 each pick their own case, and any other value falls to the default text.
     */
    public final int caseIndex;
    public final CarColorPalette palette;

    public DialogContentRenderer(CarColorPalette carColorPalette, int i) {
        this.caseIndex = i;
        this.palette = carColorPalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both icon cases build their size modifier on this empty Modifier.
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        CarColorPalette carColorPalette = this.palette;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits equal 2, no input changed, and only then, with a skipping
                // composer, is drawing replaced by skipToGroupEnd. Example: flags 6 give 6 & 3 =
                // 2, so the group may be skipped; flags 7 give 3, so it is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The color comes from the palette's icon color merged into TextStyles2.small
                    // through L_2.a. The direct color argument is 0L.
                    K1_2.b(MediaUtilsKt.localize("dz.nav.adresOrnek"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L_2.a(TextStyles2.small, carColorPalette.getIconColor(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Case 1 passes null as the content description and 48 as the first int, while
                    // case 2 passes a localized description and 0.
                    IconComposable.Icon(AppIcons.getLazyIcon3(), null, LayoutMath.integerHeight(24, 1.5f, modifierCompanion), carColorPalette.dividerColor, composer2, 48, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    IconComposable.Icon(AppIcons.getLazyIcon27(), MediaUtilsKt.localize("ge.dikkat"), LayoutMath.integerHeight(22, 1.5f, modifierCompanion), carColorPalette.successColor, composer3, 0, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Case 3 and the default differ only in the localization key and in using the
                    // primary versus the secondary text color.
                    K1_2.b(MediaUtilsKt.localize("ab.onaySoru"), null, carColorPalette.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    K1_2.b(MediaUtilsKt.localize("ab.onayMetin"), null, carColorPalette.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131066);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
        }
    }
}
