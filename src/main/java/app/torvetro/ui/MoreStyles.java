/*
 * Holds two untracked composable lambdas built at class load. first wraps FactoryHolder.moreFirst
 * and second wraps LambdaHolder.moreSecond, each under its own fixed key.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MoreStyles {
    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {
        FactoryHolder firstContent = FactoryHolder.moreFirst;
        first = new ComposableLambdaImpl(1920154524, false, firstContent);
        LambdaHolder secondContent = LambdaHolder.moreSecond;
        second = new ComposableLambdaImpl(984282269, false, secondContent);
    }
}
