/*
 * A composable-lambda adapter that redraws a dashboard screen from the captured layout and change
 * callback when Compose calls it with a Composer. Variant 0 draws the editor screen, and any other
 * value draws the settings content.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.RuntimeHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeviceRetryHandler implements Function2<Object, Object, Object> {
    public final int variant;
    public final Layout2 layout;
    public final Function1 onChange;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Layout2 layout2 = this.layout;
                Function1 function1 = this.onChange;
                // The low bit is set on the captured flags before they are normalised, as Compose
                // does when a restart lambda calls a composable again. For example, a captured 6
                // is passed on as 7.
                int iG0 = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                DashboardComponents.EditorScreen(layout2, function1, c, iG0);
                return Unit.INSTANCE;
            default:
                Layout2 layout22 = this.layout;
                Function1 function12 = this.onChange;
                int iG02 = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                DashboardComponents.SettingsContent(layout22, function12, c, iG02);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mind the argument order: the captured change flags come third and the variant selector comes
     * last.
     */
    public DeviceRetryHandler(Layout2 layout2, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.layout = layout2;
        this.onChange = function1;
        this.changed = i;
    }
}
