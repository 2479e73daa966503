/*
 * Adapts the DashboardScreens parking or brake section to a (composer, changed) callback for one
 * RegistrationPlan. Kinds 0 and 1 draw parkingSection, and any other kind draws brakeSection.
 */
package app.torvetro.ui;

import app.recording.RegistrationPlan;
import androidx.compose.runtime.Composer;

public final class IndexedForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final RegistrationPlan target;
    public final int index;

    public IndexedForwarder(RegistrationPlan parkSensor, int index, int kind) {
        this.kind = kind;
        this.target = parkSensor;
        this.index = index;
    }

    public final Object invoke(Object composerObject, Object changed) {
        ((Integer) changed).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                // index | 1 sets the lowest bit before K.d_2.g0, so 4 becomes 5; the changed
                // argument is only cast and dereferenced.
                DashboardScreens.parkingSection(this.target, composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                DashboardScreens.parkingSection(this.target, composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                DashboardScreens.brakeSection(this.target, composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
