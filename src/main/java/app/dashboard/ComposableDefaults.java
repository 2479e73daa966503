/*
 * Creates one composable lambda over AppState2.INSTANCE with a fixed key at class load, so every
 * reader shares that instance.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableDefaults {
    public static final ComposableLambda cachedLambda = new ComposableLambdaImpl(-1683065415,
            false, AppState2.INSTANCE);
}
