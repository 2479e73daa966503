/*
 * Creates a static composition local once, at class initialisation, with its default taken from
 * DefaultValueLambda(2). Changing a provided value recomposes the whole provided subtree.
 */
package app.dashboard;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultLocalsHolder {
    public static final ProvidableCompositionLocal defaultLocal;

    static {
        final DefaultValueLambda factory = new DefaultValueLambda(2);
        defaultLocal = CompositionLocalKt.staticCompositionLocalOf(factory);
    }
}
