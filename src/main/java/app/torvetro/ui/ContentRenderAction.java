/*
 * Holds one source object, a flag and a changed mask, and when invoked with a Composer re-runs one
 * of four composable calls chosen by classId. The constructor fixes classId, so an instance always
 * takes the same branch. The caller must pass a source whose runtime type matches that branch's
 * cast.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import app.climate.theme.ScreenState;
import app.trip.AppPreferences;
import app.torvetro.arac.gosterge.CompositeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentRenderAction implements Function2 {
    public final int classId;
    public final Object source;
    public final boolean value;
    public final int changed;

    public ContentRenderAction(Object obj, boolean z, int i, int i2) {
        this.classId = i2;
        this.source = obj;
        this.value = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        boolean z = this.value;
        Object obj3 = this.source;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Values 0 to 2 pick a named branch. Any other value, negative ones included, falls to
        // default and casts source to AppPreferences, so a mismatched pairing throws
        // ClassCastException.
        switch (i) {
            case 0:
                DashboardComponents.ScreenContent((ScreenState) obj3, z, composer, K.d_2.g0(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ProjectionStatusKt.ProjectionSurface((CompositeSpec) obj3, z, composer, K.d_2.g0(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                DashboardComponents.statusText((String) obj3, z, composer, K.d_2.g0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreensKt.showGaugeSection((AppPreferences) obj3, z, composer, K.d_2.g0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
