/*
 * Holds one shared ComposableLambda, created once at class load around
 * PanelActionLambdas.LAMBDA_6, with a fixed key and tracking off.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableKeyHolder {
    public static final ComposableLambda defaultKey = new ComposableLambdaImpl(-1648253716, false, PanelActionLambdas.LAMBDA_6);

}
