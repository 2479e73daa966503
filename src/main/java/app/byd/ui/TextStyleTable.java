package app.byd.ui;

/**
 * Follows the same pattern as the other tables: a fixed int, a ButtonContent preset and false,
 * built once at class load.
 */
public abstract class TextStyleTable {
    public static final S.a_2 textStyleA = new S.a_2(1791489355, ButtonContent.title, false);
    public static final S.a_2 textStyleB = new S.a_2(-816492279, ButtonContent.fetchMiddle, false);
    public static final S.a_2 textStyleC = new S.a_2(79371319, ButtonContent.mirrorButton, false);
    public static final S.a_2 textStyleD = new S.a_2(-127446637, ButtonContent.done, false);
}
