/*
 * Creates three ComposableLambda singletons once, when the class loads, each wrapping one
 * ScreenRenderer2 constant. The integer passed with each is that lambda's key, and false means the
 * lambda is not tracked.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
    public static final ComposableLambda headerContent;
    public static final ComposableLambda bodyContent;
    public static final ComposableLambda footerContent;

    static {
        // SCREEN_0, SCREEN_1 and SCREEN_2 are bound to header, body and footer, in that order.
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_0;
        headerContent = new ComposableLambdaImpl(-59680453, false, screenRenderer2);
        ScreenRenderer2 screenRenderer22 = ScreenRenderer2.SCREEN_1;
        bodyContent = new ComposableLambdaImpl(227404851, false, screenRenderer22);
        ScreenRenderer2 screenRenderer23 = ScreenRenderer2.SCREEN_2;
        footerContent = new ComposableLambdaImpl(-1176975118, false, screenRenderer23);
    }
}
