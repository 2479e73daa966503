package app.torvetro.ui;

public abstract class ActionLambdaCache {
    /**
     * Both are built once at class load and shared by every reader.
     */
    public static final S.a_2 stylePrimary = new S.a_2(-162897573, ScreenRenderer2.SCREEN_18, false);
    public static final S.a_2 styleSecondary = new S.a_2(483351907, ScreenRenderer2.SCREEN_19, false);

}
