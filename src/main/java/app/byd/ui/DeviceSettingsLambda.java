/*
 * Composable callback that forwards a captured car snapshot and action to one of five screens or
 * panels. The variant chooses which. Each call re-passes the changed flags stored at construction,
 * not the flags the caller supplies now.
 */
package app.byd.ui;

import app.automation2.SettingsScreensKt;
import app.panels.SnapshotPanels;
import app.panels.SnapshotSections;
import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class DeviceSettingsLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int directoryBytes;
    public final kotlin.jvm.functions.Function0 readBayraklari;
    /**
     * Changed flags captured when the lambda was built. They are reused on every invoke.
     */
    public final int readMetrics;
    public final CarSnapshot readState;

    public DeviceSettingsLambda(CarSnapshot snapshot, kotlin.jvm.functions.Function0 action, int changed, int variant) {
        this.directoryBytes = variant;
        this.readState = snapshot;
        this.readBayraklari = action;
        this.readMetrics = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (this.directoryBytes) {
            case 0: {
                // The value is discarded. The call only makes a null changedArg throw
                // NullPointerException; the caller's flags are otherwise ignored.
                changedFlags.intValue();
                // Bit 0 is set on the stored flags, and the result of K.d_2.g0 on that value
                // becomes the flags argument. For example, stored 4 is passed to g0 as 5.
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotPanels.actionPanel(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                changedFlags.intValue();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotPanels.actionCard(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // getClass() is used here instead of intValue(), with the same effect: a null
                // argument throws NullPointerException.
                changedFlags.getClass();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotSections.actionSection(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                changedFlags.intValue();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SnapshotSections.actionRow(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changedFlags.intValue();
                int flags = K.d_2.g0(this.readMetrics | 1);
                SettingsScreensKt.settingsScreen(this.readState, this.readBayraklari, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
