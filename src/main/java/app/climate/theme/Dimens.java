package app.climate.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.actions.LayoutMath;

/**
 * Every size comes from LayoutMath.scaled with the same 1.5f first argument, so changing that factor moves
 * all sizes together. Entries with equal second arguments, such as 20 or 48, get equal values.
 */
public abstract class Dimens {
    public static final float smallIconSize = LayoutMath.INSTANCE.scaled(1.5f, 20);
    public static final float avatarSize = LayoutMath.INSTANCE.scaled(1.5f, 34);
    public static final float buttonHeight = LayoutMath.INSTANCE.scaled(1.5f, 48);
    public static final float cardWidth = LayoutMath.INSTANCE.scaled(1.5f, 72);
    public static final float iconSize = LayoutMath.INSTANCE.scaled(1.5f, 24);
    public static final float tinyIconSize = LayoutMath.INSTANCE.scaled(1.5f, 20);
    public static final float largeIconSize = LayoutMath.INSTANCE.scaled(1.5f,28);
    public static final float mediumIconSize = LayoutMath.INSTANCE.scaled(1.5f, 26);
    public static final float fabSize = LayoutMath.INSTANCE.scaled(1.5f, 48);
    public static final float imageHeight = LayoutMath.INSTANCE.scaled(1.5f, 120);
    public static final float chipHeight = LayoutMath.INSTANCE.scaled(1.5f, 30);
    public static final float heroHeight = LayoutMath.INSTANCE.scaled(1.5f, 132);
    public static final float bannerHeight = LayoutMath.INSTANCE.scaled(1.5f, 150);
    public static final float badgeSize = LayoutMath.INSTANCE.scaled(1.5f, 34);

    /** The app colour local (TextStyles.defaultTextStyle); callers read it before scaling sizes. */
    public static final ProvidableCompositionLocal LocalScale = TextStyles.defaultTextStyle;
    public static final ProvidableCompositionLocal localScale = TextStyles.defaultTextStyle;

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

    /** value divided by scale, as a raw float. */
    public static float scaled(float scale, int value) {
        return LayoutMath.INSTANCE.scaled(scale, value);
    }

    public static float ratioOf(float scale, int value) {
        return LayoutMath.INSTANCE.scaled(scale, value);
    }

    /** Row measure policy spaced by value / scale. */
    public static androidx.compose.ui.layout.MeasurePolicy rowPolicy(int value, float scale, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int flags) {
        return LayoutMath.INSTANCE.rowPolicy(value, scale, alignment, composer, flags);
    }
}
