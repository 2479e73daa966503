/*
 * Composable callback that forwards a captured car snapshot and modifier to a panel, section or
 * view. The variant chooses which. It re-passes the changed flags stored at construction rather
 * than those supplied by the caller.
 */
package app.byd.ui;

import app.panels.SnapshotPanels;
import app.panels.SnapshotSections;
import app.panels.SnapshotViews;
import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class ToggleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int directoryBytes;
    public final androidx.compose.ui.Modifier readBayraklari;
    /**
     * Changed flags captured at construction. Bit 0 is set on them before they go through K.d_2.g0
     * on each call.
     */
    public final int readMetrics;
    public final CarSnapshot readState;

    public ToggleLambda(CarSnapshot snapshot, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.directoryBytes = variant;
        this.readState = snapshot;
        this.readBayraklari = modifier;
        this.readMetrics = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (this.directoryBytes) {
            case 0: {
                // The result is discarded. The call makes a null changedArg throw
                // NullPointerException; nothing else reads it.
                changedFlags.intValue();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotPanels.snapshotPanel(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                changedFlags.intValue();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotSections.snapshotSection(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // getClass() here gives the same null check as intValue() in the other branches.
                changedFlags.getClass();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotViews.snapshotView(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
