/*
 * Holds two untracked ComposableLambdaImpl instances, built once, wrapping the HTTP_SETTINGS and
 * NAME_LABEL labels of TextLabelComposable.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCacheB {
    public static final ComposableLambda bannerLambda = new ComposableLambdaImpl(-1063284551, false, TextLabelComposable.HTTP_SETTINGS);
    public static final ComposableLambda panelLambda = new ComposableLambdaImpl(-1144232598, false, TextLabelComposable.NAME_LABEL);
}
