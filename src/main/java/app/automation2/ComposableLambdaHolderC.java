/*
 * Keeps one untracked ComposableLambdaImpl around ComposableLambdas.bolumKartiSablonYok so that
 * every caller shares a single instance.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderC {
    public static final ComposableLambda cachedLambda = new ComposableLambdaImpl(1767070898, false, ComposableLambdas.bolumKartiSablonYok);
}
