package app.torvetro.ui;

// Singleton composable lambdas shared by the screens.
public abstract class ComposableCache {
    /**
     * Created once when the class loads, so every screen shares these same instances.
     */
    public static final S.a_2 lightCardA =
        new S.a_2(1493294361, ComposeScreenRouter.SCREEN_0, false);
    public static final S.a_2 lightCardB =
        new S.a_2(1288830340, ComposeScreenRouter.SCREEN_1, false);
    public static final S.a_2 lightCardC =
        new S.a_2(1196119606, ScreenRenderer2.SCREEN_6, false);
    public static final S.a_2 lightCardD =
        new S.a_2(-1434670605, ComposeScreenRouter.SCREEN_2, false);
}
