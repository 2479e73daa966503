/*
 * Holds one shared composable lambda, created once at class load with a fixed key around
 * ComposeScreenRouter.SCREEN_29, so every reader gets the same instance.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconThemeHolder {
    public static final ComposableLambda defaultStyle;

    static {
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_29;
        defaultStyle = new ComposableLambdaImpl(1906468084, false, composeScreenRouter);
    }
}
