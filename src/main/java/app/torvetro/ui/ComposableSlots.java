/*
 * Holds one shared composable lambda that wraps PanelActionLambdas.LAMBDA_3 under a fixed key,
 * with tracking turned off.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlots {
    public static final ComposableLambda slot = new ComposableLambdaImpl(-1119810596, false, PanelActionLambdas.LAMBDA_3);
}
