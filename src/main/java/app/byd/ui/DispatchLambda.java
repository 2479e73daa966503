/*
 * Deferred composable call that renders one CarSnapshot section later, when invoked with a
 * Composer. The constructor fixes the snapshot, a changed mask and classId. invoke picks the
 * target by classId and forwards the snapshot, the composer and the adjusted mask. Ids 0 to 3 map
 * to four named sections, and any other id, negative ones included, falls to
 * MetricViews.OverviewGroup.
 */
package app.byd.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.byd.ui.MetricViews;
import app.recording.AppScreens;
import stats.StatsSection;
import app.trip.CarSnapshot;

// classId selects which snapshot composable is rendered.
public final class DispatchLambda implements Function2 {
    public final int classId;
    public final CarSnapshot request;
    public final int changed;

    public DispatchLambda(CarSnapshot request, int changed, int classId) {
        this.classId = classId;
        this.request = request;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        // The first argument must be a Composer, or the cast throws ClassCastException before any
        // branch runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0: {
                CarSnapshot source = this.request;
                // The stored mask gets its low bit set before K.d_2.g0 sees it; for example
                // changed 4 becomes 5, while 5 stays 5. Every branch repeats this same adjustment.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                AppScreens.SnapshotSection(source, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                CarSnapshot source2 = this.request;
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                CarSnapshotViews.SnapshotCard(source2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                CarSnapshot source3 = this.request;
                int updateChangedFlags3 = K.d_2.g0(this.changed | 1);
                StatsSection.RowsSection(source3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 3: {
                CarSnapshot source4 = this.request;
                int updateChangedFlags4 = K.d_2.g0(this.changed | 1);
                StatsSection.SectionCard(source4, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            }
            default: {
                CarSnapshot source5 = this.request;
                int updateChangedFlags5 = K.d_2.g0(this.changed | 1);
                MetricViews.OverviewGroup(source5, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            }
        }
    }
}
