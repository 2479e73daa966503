/*
 * Holds two untracked ComposableLambdaImpl instances, built once, wrapping the OTHER_TAB and
 * LOCATION_NAME labels of TextLabelComposable.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCacheC {
    public static final ComposableLambda chartLambda = new ComposableLambdaImpl(-1505556409, false, TextLabelComposable.OTHER_TAB);
    public static final ComposableLambda gaugeLambda = new ComposableLambdaImpl(1003171765, false, TextLabelComposable.LOCATION_NAME);
}
