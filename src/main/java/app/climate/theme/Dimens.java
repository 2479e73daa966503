package app.climate.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Every size comes from scaled with the same 1.5f first argument, so changing that factor moves
 * all sizes together. Entries with equal second arguments, such as 20 or 48, get equal values.
 */
public abstract class Dimens {
    public static final float smallIconSize = scaled(1.5f, 20);
    public static final float avatarSize = scaled(1.5f, 34);
    public static final float buttonHeight = scaled(1.5f, 48);
    public static final float cardWidth = scaled(1.5f, 72);
    public static final float iconSize = scaled(1.5f, 24);
    public static final float tinyIconSize = scaled(1.5f, 20);
    public static final float largeIconSize = scaled(1.5f,28);
    public static final float mediumIconSize = scaled(1.5f, 26);
    public static final float fabSize = scaled(1.5f, 48);
    public static final float imageHeight = scaled(1.5f, 120);
    public static final float chipHeight = scaled(1.5f, 30);
    public static final float heroHeight = scaled(1.5f, 132);
    public static final float bannerHeight = scaled(1.5f, 150);
    public static final float badgeSize = scaled(1.5f, 34);

    /** The app colour local (TextStyles.defaultTextStyle); callers read it before scaling sizes. */
    public static final ProvidableCompositionLocal LocalScale = TextStyles.defaultTextStyle;
    public static final ProvidableCompositionLocal localScale = TextStyles.defaultTextStyle;

    /** The shared background scope (IO, supervised) that seat-save jobs are launched on. */
    public static final kotlinx.coroutines.CoroutineScope scope = DimensScope.dimensScope;

    static {
        Integer.valueOf(14).floatValue();
    }

    /** Design units to dp as a raw float: the value divided by 1.5. */
    public static float dp(Number value) {
        return TextStyles.scaleFloat(value);
    }

    public static float toDp(Number value) {
        return TextStyles.scaleFloat(value);
    }

    /** Design units to a packed sp text size: the value divided by 1.5. */
    public static long sp(Number value) {
        return TextStyles.scaleToLong(value);
    }

    public static long textSize(Number value) {
        return TextStyles.scaleToLong(value);
    }

    /** value divided by scale, as a raw float (the same division as LayoutMath.scaled). */
    public static float scaled(float scale, int value) {
        return value / scale;
    }

    public static float ratioOf(float scale, int value) {
        return scaled(scale, value);
    }

    /** The status screen's side and top margins, the bottom bar's bottom margin and the park card's top offset. */
    public static final androidx.compose.ui.unit.Dp screenHorizontal = (androidx.compose.ui.unit.Dp) DesignDp.of(48);
    public static final androidx.compose.ui.unit.Dp screenTop = (androidx.compose.ui.unit.Dp) DesignDp.of(36);
    public static final androidx.compose.ui.unit.Dp bottomBarBottom = (androidx.compose.ui.unit.Dp) DesignDp.of(28);
    public static final androidx.compose.ui.unit.Dp parkCardTop = (androidx.compose.ui.unit.Dp) DesignDp.of(132);

    /** A list item's height (48 design units, as buttonHeight); the gauge animations read it before they run. */
    public static final float itemSize = scaled(1.5f, 48);

    /** [target] shifted by whole turns to lie within half a turn of [from], so an animation takes the short way round. */
    public static float wrapDegrees(float from, float target) {
        return app.torvetro.ui.AngleWrapKt.wrapDegrees(from, target);
    }
}
