package app.byd.ui;

/**
 * Holds two ButtonContent presets and the ActionLambda title label, built once at class load.
 */
public abstract class LabelStyleTable {
    public static final S.a_2 labelStyleA = new S.a_2(1417270536, ButtonContent.saveFileRetry, false);
    public static final S.a_2 labelStyleB = new S.a_2(-180568657, ButtonContent.closeDefault, false);
    public static final S.a_2 labelStyleC = new S.a_2(-150046604, ActionLambda.titleAction, false);
}
