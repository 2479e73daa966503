/*
 * Exposes one static composition local whose default comes from DefaultsFactory(0); getDefaults
 * returns that same instance.
 */
package app.dashboard;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class GaugeDefaults {
    public static final ProvidableCompositionLocal defaults = CompositionLocalKt.staticCompositionLocalOf(new DefaultsFactory(0));

    public static final ProvidableCompositionLocal getDefaults() {
        return defaults;
    }
}
