/*
 * Holds one untracked composable lambda, built at class load around FactoryHolder.extraStyle, so
 * callers share a single instance.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ExtraStyles {
    public static final ComposableLambda style;

    static {
        FactoryHolder extra = FactoryHolder.extraStyle;
        style = new ComposableLambdaImpl(-649943655, false, extra);
    }
}
