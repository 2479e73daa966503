package app.byd.ui;

/**
 * Holds two ButtonContent presets and the ActionLambda share label, built once at class load.
 */
public abstract class IconStyleTable {
    public static final S.a_2 iconStyleA = new S.a_2(732594953, ButtonContent.saveFile, false);
    public static final S.a_2 iconStyleB = new S.a_2(-190572473, ButtonContent.close, false);
    public static final S.a_2 iconStyleC = new S.a_2(503148770, ActionLambda.shareAction, false);
}
