/*
 * Composable content that lays out the vehicle sections. When Compose allows it the group is
 * skipped. Otherwise the code builds a VehicleSections from the six captured values and passes it,
 * through S.f_2.c with the fixed key -1892951913, to s.d_2.a.
 */
package app.climate.ui;

import app.torvetro.ui.CamColorScheme;
import androidx.compose.runtime.Composer;

public final class DashboardContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiStateHolder scope;
    public final ItemSizeMetrics state;
    public final CamColorScheme config;
    public final ParamBundle owner;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    public DashboardContentLambda(UiStateHolder scope, ItemSizeMetrics state, CamColorScheme config, ParamBundle owner, androidx.compose.ui.Modifier modifier, boolean enabled) {
        this.scope = scope;
        this.state = state;
        this.config = config;
        this.owner = owner;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        // Skips only when the low two bits of the changed argument equal 2 and the composer
        // reports that it may skip. Any other value redraws the content.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The content is rebuilt on each call that is not skipped, using the final captured
            // fields. A different scope, state, config, owner, modifier or enabled value therefore
            // needs a new lambda instance.
            s.d_2.a(fullWidth, null, false,
                    S.f_2.c(-1892951913, new VehicleSections(this.scope, this.state, this.config, this.owner, this.modifier, this.enabled), composer),
                    composer, 3078, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
