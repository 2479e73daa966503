/*
 * Holds one shared ComposableLambda, created once at class load around
 * PanelActionLambdas.LAMBDA_5, with a fixed key and tracking off.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SelectionLambdaCache {
    public static final ComposableLambda defaultStyle = new ComposableLambdaImpl(-382399760, false, PanelActionLambdas.LAMBDA_5);

}
