/*
 * Holds three more screen lambdas as static singletons. Each is a ComposableLambdaImpl with a
 * fixed key, the false flag and a ComposeScreenRouter constant as its body, built once when the
 * class is initialised.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons2 {
    /**
     * lambdaA, lambdaB and lambdaC wrap SCREEN_26, SCREEN_27 and SCREEN_28 in that order. They are
     * separate fields from the same-named ones in ComposableSingletons.
     */
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda lambdaC;

    static {
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_25;
        new ComposableLambdaImpl(1096392549, false, composeScreenRouter);
        ComposeScreenRouter composeScreenRouter2 = ComposeScreenRouter.SCREEN_26;
        lambdaA = new ComposableLambdaImpl(-1118619612, false, composeScreenRouter2);
        ComposeScreenRouter composeScreenRouter3 = ComposeScreenRouter.SCREEN_27;
        lambdaB = new ComposableLambdaImpl(-2099819443, false, composeScreenRouter3);
        ComposeScreenRouter composeScreenRouter4 = ComposeScreenRouter.SCREEN_28;
        lambdaC = new ComposableLambdaImpl(552291885, false, composeScreenRouter4);
    }
}
