/*
 * Builds the app's shared text styles once in the static initializer through TextStyles' factory
 * methods, and exposes them as static fields and a few getters. Several fields, such as hint,
 * title and labelStyle, are aliases that hold the very same TextStyle instance as another field.
 * The two create methods build further styles on demand through TextStyles.createTextStyle.
 */
package app.climate.theme;

public final class TextStyles2 {
    public static final androidx.compose.ui.text.TextStyle headline;
    public static final androidx.compose.ui.text.TextStyle subtitle;
    public static final androidx.compose.ui.text.TextStyle body;
    public static final androidx.compose.ui.text.TextStyle caption;
    public static final androidx.compose.ui.text.TextStyle label;
    /** The option labels' style (SeatComponents): the label style. */
    public static final androidx.compose.ui.text.TextStyle labelStyle;
    public static final androidx.compose.ui.text.TextStyle small;
    public static final androidx.compose.ui.text.TextStyle medium;
    public static final androidx.compose.ui.text.TextStyle tiny;
    public static final androidx.compose.ui.text.TextStyle micro;
    public static final androidx.compose.ui.text.TextStyle bodyLarge;
    public static final androidx.compose.ui.text.TextStyle button;
    public static final androidx.compose.ui.text.TextStyle heading;
    public static final androidx.compose.ui.text.TextStyle overline;
    public static final androidx.compose.ui.text.TextStyle hero;
    public static final androidx.compose.ui.text.TextStyle display;
    public static final androidx.compose.ui.text.TextStyle bigDisplay;
    public static final androidx.compose.ui.text.TextStyle hugeDisplay;
    public static final androidx.compose.ui.text.TextStyle tag;
    public static final androidx.compose.ui.text.TextStyle chip;
    public static final androidx.compose.ui.text.TextStyle note;
    public static final androidx.compose.ui.text.TextStyle banner;
    /** Muted explanatory lines under a row (conditions, code hints): the tiny style with its taller line height. */
    public static final androidx.compose.ui.text.TextStyle hint;
    /** A card's or panel's title line: the heading style (as TitleTextStyle). */
    public static final androidx.compose.ui.text.TextStyle title;
    /** Smaller and section variants under the names the automation components and panels read. */
    public static final androidx.compose.ui.text.TextStyle titleSmall;
    public static final androidx.compose.ui.text.TextStyle sectionTitle;
    public static final androidx.compose.ui.text.TextStyle bodySmall;
    public static final androidx.compose.ui.text.TextStyle labelSmall;
    /** The emphasised and status lines (TextStyles' styles) under the names the handover and upload panels read. */
    public static final androidx.compose.ui.text.TextStyle emphasis;
    public static final androidx.compose.ui.text.TextStyle status;

    static {
        // These calls share one pattern. The first int runs from 16 to 34 and the second from 400
        // to 650. The first float is negative only for headline, subtitle, body and hero, and the
        // second float is non-null only for tiny (1.45f). The last int is 8 for the negative-float
        // styles, 4 for tiny and 12 for the rest.
        headline = TextStyles.createTextStyleDefaults(30, 650, -0.02f, null, 8);
        subtitle = TextStyles.createTextStyleDefaults(30, 620, -0.02f, null, 8);
        body = TextStyles.createTextStyleDefaults(28, 620, -0.02f, null, 8);
        caption = TextStyles.createTextStyleDefaults(21, 400, 0f, null, 12);
        label = TextStyles.createTextStyleDefaults(22, 600, 0f, null, 12);
        small = TextStyles.createTextStyleDefaults(18, 400, 0f, null, 12);
        medium = TextStyles.createTextStyleDefaults(18, 500, 0f, null, 12);
        tiny = TextStyles.createTextStyleDefaults(17, 400, 0f, 1.45f, 4);
        micro = TextStyles.createTextStyleDefaults(16, 400, 0f, null, 12);
        bodyLarge = TextStyles.createTextStyleDefaults(19, 550, 0f, null, 12);
        button = TextStyles.createTextStyleDefaults(17, 550, 0f, null, 12);
        heading = TextStyles.createTextStyleDefaults(21, 600, 0f, null, 12);
        overline = TextStyles.createTextStyleDefaults(17, 400, 0f, null, 12);
        hero = TextStyles.createTextStyleDefaults(24, 620, -0.01f, null, 8);
        // The three largest styles bypass the default factory and call createTextStyle with four
        // arguments; the last is 1f, or 0.95f for hugeDisplay.
        display = TextStyles.createTextStyle(44, 600, -0.03f, 1f);
        bigDisplay = TextStyles.createTextStyle(150, 600, -0.05f, 1f);
        hugeDisplay = TextStyles.createTextStyle(300, 600, -0.06f, 0.95f);
        tag = TextStyles.createTextStyleDefaults(21, 620, 0f, null, 12);
        chip = TextStyles.createTextStyleDefaults(22, 600, 0f, null, 12);
        note = TextStyles.createTextStyleDefaults(24, 600, 0f, null, 12);
        banner = TextStyles.createTextStyleDefaults(34, 650, 0f, null, 12);
        // These aliases must come after the fields they copy, because static fields start as null.
        // Moving hint = tiny above the tiny assignment would store null.
        hint = tiny;
        title = heading;
        titleSmall = bodyLarge;
        sectionTitle = heading;
        bodySmall = small;
        labelSmall = micro;
        // Reading TextStyles' fields here can trigger that class's static initialisation first.
        // The references are kept as they are, not rebuilt.
        emphasis = TextStyles.emphasis;
        status = TextStyles.statusLine;
        labelStyle = label;
    }

    /**
     * Each getter returns the shared field, so all callers receive one instance.
     */
    public static androidx.compose.ui.text.TextStyle getMedium() {
        return medium;
    }

    public static androidx.compose.ui.text.TextStyle getBodyLarge() {
        return bodyLarge;
    }

    public static androidx.compose.ui.text.TextStyle getMicro() {
        return micro;
    }

    public static androidx.compose.ui.text.TextStyle getTiny() {
        return tiny;
    }

    public static androidx.compose.ui.text.TextStyle getSmall() {
        return small;
    }

    public static androidx.compose.ui.text.TextStyle getLabel() {
        return label;
    }

    /**
     * Reorders its arguments for createTextStyle: n2 and n3 first, then n, then a fixed 1.0f.
     */
    public static androidx.compose.ui.text.TextStyle createStyle(final float n, final int n2, final int n3) {
        return TextStyles.createTextStyle(n2, n3, n, 1.0f);
    }

    public static androidx.compose.ui.text.TextStyle createDefaultStyle(final int n, final int n2) {
        // Fixes the float at -0.02f; for example, createDefaultStyle(40, 600) ends up as
        // TextStyles.createTextStyle(40, 600, -0.02f, 1.0f).
        return createStyle(-0.02f, n, n2);
    }

    /** The body style, for compiled callers that pass the Composer. */
    public static androidx.compose.ui.text.TextStyle body(final androidx.compose.runtime.Composer composer) {
        // The composer argument is not read; every call returns the same body instance.
        return body;
    }

    /** The secondary (muted explanatory) lines: the hint style, for compiled callers that pass the Composer. */
    public static androidx.compose.ui.text.TextStyle secondary(final androidx.compose.runtime.Composer composer) {
        // hint was set to tiny, so this returns the tiny style itself.
        return hint;
    }
}
