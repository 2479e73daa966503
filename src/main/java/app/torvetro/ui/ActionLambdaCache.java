/*
 * Holds two shared ComposableLambda instances, each built once at class load around a
 * ScreenRenderer2 block, with a fixed key and tracking off.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ActionLambdaCache {
    public static final ComposableLambda stylePrimary = new ComposableLambdaImpl(-162897573, false, ScreenRenderer2.SCREEN_18);
    public static final ComposableLambda styleSecondary = new ComposableLambdaImpl(483351907, false, ScreenRenderer2.SCREEN_19);

}
