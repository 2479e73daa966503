/*
 * Holds two untracked ComposableLambdaImpl instances, built once, wrapping
 * ComposableLambdas.izinAcButonu and ComposableLambdas.ustteButonu.
 */
package app.automation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCacheE {
    public static final ComposableLambda tileLambda = new ComposableLambdaImpl(1219567280, false, ComposableLambdas.izinAcButonu);
    public static final ComposableLambda chipGroupLambda = new ComposableLambdaImpl(-1015477519, false, ComposableLambdas.ustteButonu);
}
