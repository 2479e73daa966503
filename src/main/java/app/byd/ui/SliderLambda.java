/*
 * Composable callback that forwards a captured double value and modifier to either a value panel
 * (variant 0) or a tilt indicator (any other variant). It re-passes the changed flags stored at
 * construction.
 */
package app.byd.ui;

import app.panels.SnapshotPanels;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class SliderLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int directoryBytes;
    /**
     * The value drawn by the chosen component. It is fixed when the lambda is built.
     */
    public final double readBayraklari;
    public final androidx.compose.ui.Modifier readMetrics;
    public final int readState;

    public SliderLambda(double value, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.directoryBytes = variant;
        this.readBayraklari = value;
        this.readMetrics = modifier;
        this.readState = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (this.directoryBytes) {
            case 0: {
                changedFlags.intValue();
                // The caller's changedArg only has to be non-null. The flags sent on are the
                // stored ones with bit 0 set, run through K.d_2.g0.
                int flags = K.d_2.g0(this.readState | 1);
                SnapshotPanels.valuePanel(this.readBayraklari, this.readMetrics, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changedFlags.getClass();
                int flags = K.d_2.g0(this.readState | 1);
                ComponentUtils.tiltIndicator(this.readBayraklari, this.readMetrics, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
