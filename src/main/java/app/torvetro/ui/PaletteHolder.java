/*
 * Holds one shared composable lambda, built once at class load with a fixed key around
 * ScreenRenderer2.SCREEN_13.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PaletteHolder {
    public static final ComposableLambda defaultStyle;

    static {
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_13;
        defaultStyle = new ComposableLambdaImpl(-1087349433, false, screenRenderer2);
    }
}
