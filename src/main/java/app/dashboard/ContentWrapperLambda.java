/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor used sets $r8$classId, and that id picks the call. The
 * shared Object fields are then read with the casts that match the chosen call.
 */
package app.dashboard;

import app.automation2.LibraryItem;
import app.dial.Scene;
import app.torvetro.ui.ComposeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentWrapperLambda implements Function2 {
    public final int $r8$classId;
    public final Object $state;
    public final Object $modifier;
    public final boolean $enabled;
    public final boolean $visible;
    public final int $$changed;

    /**
     * Constructor for the showDashboard call: it sets $r8$classId to 0, and $modifier carries the
     * GaugeData.
     */
    public ContentWrapperLambda(Scene kadranState, GaugeData gaugeData, boolean z, boolean z2, int i) {
        this.$r8$classId = 0;
        this.$state = kadranState;
        this.$modifier = gaugeData;
        this.$enabled = z;
        this.$visible = z2;
        this.$$changed = i;
    }

    /**
     * Constructor for the DetailCard call: it sets $r8$classId to 1, keeps the LibraryItem in
     * $state and keeps the Function0 in $modifier.
     */
    public ContentWrapperLambda(LibraryItem libraryItem, boolean z, boolean z2, Function0<Unit> function0, int i) {
        this.$r8$classId = 1;
        this.$state = libraryItem;
        this.$enabled = z;
        this.$visible = z2;
        this.$modifier = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored $$changed, with its lowest bit set, goes through K.d_2.g0, and the
                // result is passed on as the call's flags. The Integer argument is cast but not
                // used.
                int iUpdateChangedFlags = K.d_2.g0(this.$$changed | 1);
                DashboardKt.showDashboard((Scene) this.$state, (GaugeData) this.$modifier, this.$enabled, this.$visible, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = K.d_2.g0(this.$$changed | 1);
                ComposeScreens.DetailCard((LibraryItem) this.$state, this.$enabled, this.$visible, (Function0) this.$modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
