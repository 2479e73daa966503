/*
 * Keeps one untracked ComposableLambdaImpl around ComposableLambdas.kartPlaceholder so that every
 * caller shares a single instance.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderA {
    public static final ComposableLambda cachedLambda = new ComposableLambdaImpl(1408940336, false, ComposableLambdas.kartPlaceholder);
}
