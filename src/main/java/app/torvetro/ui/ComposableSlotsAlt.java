/*
 * Holds one shared composable lambda that wraps PanelActionLambdas.LAMBDA_4 under a fixed key,
 * with tracking off.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlotsAlt {
    public static final ComposableLambda slot = new ComposableLambdaImpl(225594445, false, PanelActionLambdas.LAMBDA_4);
}
