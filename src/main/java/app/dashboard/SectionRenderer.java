/*
 * Composable lambda that stores one set of section arguments and passes them, with the current
 * composer, to one of six drawing functions chosen by kind. Kinds 0 to 4 pick dashboard or cluster
 * screens, and any other kind picks KadranFrameMonitor.drawInfoPanel.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;

import java.util.Set;

public final class SectionRenderer implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * state and names are Object so the same fields can carry either GaugeData with a Set, or
     * DialSettings with a Rect.
     */
    public final Object state;
    public final Object names;
    public final boolean isLight;
    public final boolean hasFooter;
    public final boolean compact;
    public final int changedBits;
    public final int index;

    public SectionRenderer(Object state, Object names, boolean isLight, boolean hasFooter, boolean compact, int changedBits, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.names = names;
        this.isLight = isLight;
        this.hasFooter = hasFooter;
        this.compact = compact;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        // Bit 0 is set on changedBits and the result goes through updateChangedFlags once, shared
        // by every branch.
        int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
        // Kinds 0 to 4 need state to be GaugeData and names a Set. Any other kind needs
        // DialSettings and Rect. Wrong types only fail here, with ClassCastException.
        switch (this.kind) {
            case 0:
                // Every branch passes index last, after the flags.
                DashboardKt.renderDashboard((GaugeData) this.state, (Set) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
            case 1:
                DashboardKt2.DashboardScreen((GaugeData) this.state, (Set) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
            case 2:
                KadranFrameMonitor.drawDashboard((GaugeData) this.state, (Set) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
            case 3:
                DashboardRenderer.drawDashboard((GaugeData) this.state, (Set) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
            case 4:
                ClusterLayout.Cluster((GaugeData) this.state, (Set) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
            default:
                // This branch also runs for negative kinds and for any kind above 4.
                KadranFrameMonitor.drawInfoPanel((DialSettings) this.state, (Rect) this.names, this.isLight, this.hasFooter, this.compact, current, flags, this.index);
                return Unit.INSTANCE;
        }
    }
}
