package app.climate.theme;

import app.climate.util.TelemetriKt;
import app.lazy.TorvetroHelpersKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyles {
    public static final ProvidableCompositionLocal defaultTextStyle;
    public static final androidx.compose.ui.text.font.FontFamily fontFamily;
    /** Named styles the dashboard cards read (sizes in design units; callers may set their own size). */
    public static final androidx.compose.ui.text.TextStyle emphasis;
    public static final androidx.compose.ui.text.TextStyle detail;
    public static final androidx.compose.ui.text.TextStyle secondary;
    public static final androidx.compose.ui.text.TextStyle statusLine;
    public static final androidx.compose.ui.text.TextStyle tileTitle;
    /** A card's title line: the heading style (as TextStyles2.title). */
    public static final androidx.compose.ui.text.TextStyle title;
    /** An option button's label (OptionRenderer sets its colour and size). */
    public static final androidx.compose.ui.text.TextStyle optionLabel;

    static {
        ActionIconSupplier actionIconSupplier = new ActionIconSupplier(28);
        defaultTextStyle = CompositionLocalKt.staticCompositionLocalOf(actionIconSupplier);
        fontFamily = TelemetriKt.fromStyles(TorvetroHelpersKt.resourceFont(2131034119, new androidx.compose.ui.text.font.FontWeight(250)), TorvetroHelpersKt.resourceFont(2131034120, androidx.compose.ui.text.font.FontWeight.Companion.getLight()), TorvetroHelpersKt.resourceFont(2131034122, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()), TorvetroHelpersKt.resourceFont(2131034121, androidx.compose.ui.text.font.FontWeight.Companion.getMedium()), TorvetroHelpersKt.resourceFont(2131034123, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold()), TorvetroHelpersKt.resourceFont(2131034118, androidx.compose.ui.text.font.FontWeight.Companion.getBold()));
        emphasis = createTextStyle(18, 600, 0.0f, null);
        detail = createTextStyle(14, 400, 0.0f, null);
        secondary = createTextStyle(15, 400, 0.0f, null);
        statusLine = createTextStyle(16, 500, 0.0f, null);
        tileTitle = createTextStyle(20, 600, 0.0f, null);
        title = createTextStyleDefaults(21, 600, 0f, null, 12);
        optionLabel = createTextStyle(18, 500, 0.0f, null);
    }

    public static final float scaleFloat(Number number) {
        // Divides by 1.5, so 24 gives 16.0.
        return number.floatValue() / 1.5f;
    }

    public static final long scaleToLong(Number number) {
        // Applies the same division as scaleFloat before packing.
        return TextUnitKt.pack(4294967296L, number.floatValue() / 1.5f);
    }

    /** [createTextStyle] in the argument order the climate card calls it: letter spacing, size, weight. */
    public static androidx.compose.ui.text.TextStyle createStyle(float letterSpacing, int fontSize, int weightValue) {
        return createTextStyle(fontSize, weightValue, letterSpacing, null);
    }

    public static final androidx.compose.ui.text.TextStyle createTextStyle(int fontSize, int weightValue, float letterSpacing, Float lineHeightScale) {
        long sizePacked = scaleToLong(Integer.valueOf(fontSize));
        androidx.compose.ui.text.font.FontWeight weight = new androidx.compose.ui.text.font.FontWeight(weightValue);
        // Letter spacing is packed as given and is not divided by 1.5.
        long spacingPacked = TextUnitKt.pack(8589934592L, letterSpacing);
        // Line height is fontSize times the scale, then divided by 1.5. For example, 18 with 1.5
        // gives 27, packed as 18.0. A null scale gives Unspecified.
        long lineHeightPacked = (lineHeightScale != null) ? scaleToLong(Float.valueOf(fontSize * lineHeightScale.floatValue())) : TextUnitKt.pack(0L, Float.NaN);
        return D0.L_2.invoke(0L, sizePacked, weight, null, fontFamily, "tnum", spacingPacked, null, 0, lineHeightPacked, null, null, 16645913);
    }

    public static androidx.compose.ui.text.TextStyle createTextStyleDefaults(int fontSize, int weightValue, float letterSpacing, Float lineHeightScale, int flags) {
        // Bits 4 and 8 of flags select the default spacing and line height.
        float resolvedSpacing = (flags & 4) != 0 ? 0.0f : letterSpacing;
        // With bit 8 set, a given scale is dropped, so the style gets an Unspecified line height.
        Float resolvedLineHeight = (flags & 8) != 0 ? null : lineHeightScale;
        return createTextStyle(fontSize, weightValue, resolvedSpacing, resolvedLineHeight);
    }

    /**
     * TextStyle.copy in the compiled default form (D0.L_2.a): the colour may be a Color or a palette's packed
     * long value.
     */
    public static androidx.compose.ui.text.TextStyle copy(androidx.compose.ui.text.TextStyle style, Object color, long fontSize,
            androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontStyle fontStyle,
            androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing,
            androidx.compose.ui.text.style.TextDecoration textDecoration, int textAlign, long lineHeight,
            androidx.compose.ui.text.style.TextIndent textIndent, androidx.compose.ui.text.style.LineHeightStyle lineHeightStyle,
            int mask) {
        return D0.L_2.a(style, ColorValues.colorValue(color), fontSize, fontWeight, fontStyle, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, textIndent, lineHeightStyle, mask);
    }

    /** The style at this size and weight, with no letter spacing and no line height. */
    public static androidx.compose.ui.text.TextStyle style(int fontSize, int weightValue) {
        return createTextStyle(fontSize, weightValue, 0.0f, null);
    }

    /** The same with letter spacing (in em), for spaced-out labels. */
    public static androidx.compose.ui.text.TextStyle tracked(float letterSpacing, int fontSize, int weightValue) {
        return createTextStyle(fontSize, weightValue, letterSpacing, null);
    }

    /** A spaced-out label style: the same as tracked (letter spacing in em first). */
    public static androidx.compose.ui.text.TextStyle labelStyle(float letterSpacing, int fontSize, int weightValue) {
        return tracked(letterSpacing, fontSize, weightValue);
    }

    /** The app style with its tabular figures (every style here has them): the same as tracked. */
    public static androidx.compose.ui.text.TextStyle tabularTextStyle(float letterSpacing, int fontSize, int weightValue) {
        return tracked(letterSpacing, fontSize, weightValue);
    }

    /** The app font's style in its compiled default form (createTextStyleDefaults with [flags]; 4 leaves the spacing at 0). */
    public static androidx.compose.ui.text.TextStyle fontFamily(int fontSize, int weightValue, int flags) {
        return createTextStyleDefaults(fontSize, weightValue, 0.0f, null, flags);
    }

    /** ComposeScreenRouter's name for defaultTextStyle; declared after the static block, so it is set by then. */
    public static final ProvidableCompositionLocal defaultStyle = defaultTextStyle;
}
