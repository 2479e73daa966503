package app.torvetro.ui;

public abstract class PaletteHolder {
    /**
     * Built once when the class loads, from ScreenRenderer2.SCREEN_13. Every reader shares this
     * one instance.
     */
    public static final S.a_2 defaultStyle;

    static {
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_13;
        defaultStyle = new S.a_2(-1087349433, screenRenderer2, false);
    }
}
