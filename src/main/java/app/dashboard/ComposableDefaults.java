package app.dashboard;

import app.composable.ComposableLambda;

public abstract class ComposableDefaults {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final ComposableLambda cachedLambda = new ComposableLambda(-1683065415,
            AppState2.INSTANCE, false);
}
