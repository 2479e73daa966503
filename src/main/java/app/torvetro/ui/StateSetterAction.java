/*
 * No-argument action over one captured MutableState whose use depends on classId. Most cases store
 * a fixed value: true, false, null, ViewMode.LISTE, an empty list or the string "oy". Case 0 flips
 * a Boolean, case 3 reads a GpsFix and returns a coarsened GpsSample, and case 20 may start a
 * loader.
 */
package app.torvetro.ui;

import app.automation.GpsFix;
import app.cache2.GpsSample;
import app.torvetro.arac.gosterge.ProjectionManager2;
import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    /**
     * Despite its name, the state's value type varies by case (Boolean, ViewMode, GpsFix, List,
     * String); only the casts check it, at run time.
     */
    public final MutableState $speedControlOn$delegate;

    public StateSetterAction(MutableState mutableState, int i) {
        this.classId = i;
        this.$speedControlOn$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableState mutableState = this.$speedControlOn$delegate;
                // Flips the stored Boolean; a null value throws when unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 store the same ViewMode.LISTE value.
                this.$speedControlOn$delegate.setValue(ViewMode.LISTE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$speedControlOn$delegate.setValue(ViewMode.LISTE);
                return kotlin.Unit.INSTANCE;
            case 3:
                GpsFix gpsFix = (GpsFix) this.$speedControlOn$delegate.getValue();
                // Example: latitude 41.01249 times 1000 is 41012.49, which rounds to 41012 and
                // gives 41.012. Accuracy 15 lies in 0 to 200 and maps to 0.0, while 250 or a
                // negative value maps to positive infinity. timeMs 125000 becomes 120000.
                if (gpsFix != null) {
                    // Coordinates rounded to three decimals, time truncated to whole minutes
                    return new GpsSample(Math.round(gpsFix.latitude * ((double) 1000)) / 1000.0d, Math.round(gpsFix.longitude * ((double) 1000)) / 1000.0d, 0.0d <= gpsFix.accuracy && gpsFix.accuracy <= ((double) 200) ? 0.0d : Double.POSITIVE_INFINITY, gpsFix.timeMs / ((long) 60000) * ((long) 60000));
                }
                // With no fix the result is null; case 3 is the only branch that returns something
                // other than Unit.
                return null;
            case 4:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                // Case 17 resets the state to the shared empty list instance.
                this.$speedControlOn$delegate.setValue(kotlin.collections.EmptyList.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 20:
                // Case 20 acts only when ComposeHelper.isTrue reports false: it hands
                // ProjectionManager2.scope and a new DefaultUserLoader(2, null) to Y3.B_2.w;
                // otherwise nothing happens.
                if (!ComposeHelper.isTrue(this.$speedControlOn$delegate)) {
                    Y3.B_2.w(ProjectionManager2.scope, null, null, new DefaultUserLoader(2, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.$speedControlOn$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.$speedControlOn$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.$speedControlOn$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            // Every id above 28, or negative, stores the string "oy".
            default:
                this.$speedControlOn$delegate.setValue("oy");
                return kotlin.Unit.INSTANCE;
        }
    }
}
