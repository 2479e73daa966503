/*
 * Holds four composable lambdas that are created once when the class loads, each wrapping a screen
 * block from ComposeScreenRouter or ScreenRenderer2 under a fixed key with tracking off, so every
 * caller reuses the same instances instead of allocating new ones.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Singleton composable lambdas shared by the screens.
public abstract class ComposableCache {
    public static final ComposableLambda lightCardA =
        new ComposableLambdaImpl(1493294361, false, ComposeScreenRouter.SCREEN_0);
    public static final ComposableLambda lightCardB =
        new ComposableLambdaImpl(1288830340, false, ComposeScreenRouter.SCREEN_1);
    public static final ComposableLambda lightCardC =
        new ComposableLambdaImpl(1196119606, false, ScreenRenderer2.SCREEN_6);
    public static final ComposableLambda lightCardD =
        new ComposableLambdaImpl(-1434670605, false, ComposeScreenRouter.SCREEN_2);
}
