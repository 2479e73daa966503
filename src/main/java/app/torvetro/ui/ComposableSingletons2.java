package app.torvetro.ui;

/**
 * Static singletons built once, at class initialisation. Each pairs a fixed integer with a
 * ComposeScreenRouter constant.
 */
public abstract class ComposableSingletons2 {
    public static final S.a_2 lambdaA;
    public static final S.a_2 lambdaB;
    public static final S.a_2 lambdaC;

    static {
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_25;
        new S.a_2(1096392549, composeScreenRouter, false);
        ComposeScreenRouter composeScreenRouter2 = ComposeScreenRouter.SCREEN_26;
        lambdaA = new S.a_2(-1118619612, composeScreenRouter2, false);
        ComposeScreenRouter composeScreenRouter3 = ComposeScreenRouter.SCREEN_27;
        lambdaB = new S.a_2(-2099819443, composeScreenRouter3, false);
        ComposeScreenRouter composeScreenRouter4 = ComposeScreenRouter.SCREEN_28;
        lambdaC = new S.a_2(552291885, composeScreenRouter4, false);
    }
}
