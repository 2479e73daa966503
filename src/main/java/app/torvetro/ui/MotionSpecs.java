/*
 * Creates three static composable lambdas once, at class initialization, each wrapping one
 * ScreenRenderer2 content value under its own fixed integer key with the flag false.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MotionSpecs {
    public static final ComposableLambda softSpec;
    public static final ComposableLambda mediumSpec;
    public static final ComposableLambda stiffSpec;

    static {
        softSpec = new ComposableLambdaImpl(1105878612, false, ScreenRenderer2.SCREEN_3);
        mediumSpec = new ComposableLambdaImpl(833442325, false, ScreenRenderer2.SCREEN_4);
        stiffSpec = new ComposableLambdaImpl(561006038, false, ScreenRenderer2.SCREEN_5);
    }
}
