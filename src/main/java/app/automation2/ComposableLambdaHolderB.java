/*
 * Keeps one untracked ComposableLambdaImpl around TextLabelComposable.SEARCH_LABEL so that every
 * caller shares a single instance.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderB {
    public static final ComposableLambda cachedLambda = new ComposableLambdaImpl(357463496, false, TextLabelComposable.SEARCH_LABEL);
}
