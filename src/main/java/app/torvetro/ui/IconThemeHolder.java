package app.torvetro.ui;

public abstract class IconThemeHolder {
    /**
     * Built once when the class loads, from ComposeScreenRouter.SCREEN_29. Every reader shares
     * this one instance.
     */
    public static final S.a_2 defaultStyle;

    static {
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_29;
        defaultStyle = new S.a_2(1906468084, composeScreenRouter, false);
    }
}
