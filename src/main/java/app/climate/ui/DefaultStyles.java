/*
 * Two shared composable lambdas, each built once at class load from a fixed key, with tracking off
 * and a StatusPanelContent body.
 */
package app.climate.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultStyles {
    public static final ComposableLambda defaultStyle = new ComposableLambdaImpl(876095368, false, StatusPanelContent.PRIMARY);
    public static final ComposableLambda accentStyle = new ComposableLambdaImpl(740813903, false, StatusPanelContent.SECONDARY);
}
