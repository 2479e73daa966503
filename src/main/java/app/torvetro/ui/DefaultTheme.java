/*
 * Exposes one shared composable lambda, built once from PanelActionLambdas.INSTANCE with its
 * tracked flag set to false.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultTheme {
    public static final ComposableLambda theme = new ComposableLambdaImpl(208143015, false, PanelActionLambdas.INSTANCE);
}
