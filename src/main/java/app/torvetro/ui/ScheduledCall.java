/*
 * Deferred call that draws one of three DashboardComponents functions for a DrivingReport,
 * ConsumptionMode and EnergyScope, chosen by kind. Each function receives the three objects in the
 * same order, plus the Composer and the flag word with bit 1 set, passed through K.d_2.g0.
 */
package app.torvetro.ui;

import app.trip.EnergyScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScheduledCall implements Function2 {
    public final int kind;
    public final ConsumptionMode session;
    public final DrivingReport screen;
    public final EnergyScope source;
    public final int changedFlags;

    /**
     * The fourth argument becomes changedFlags and the fifth becomes kind. For example, new
     * ScheduledCall(r, m, e, 0, 1) calls drawSummary with K.d_2.g0(1).
     */
    public ScheduledCall(DrivingReport drivingReport, ConsumptionMode consumptionMode, EnergyScope energyScope, int i, int i2) {
        this.kind = i2;
        this.screen = drivingReport;
        this.session = consumptionMode;
        this.source = energyScope;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Kind 2 and any value other than 0 or 1 both draw ConsumptionSummary.
        switch (i) {
            case 0:
                int newFlags = K.d_2.g0(this.changedFlags | 1);
                int i2 = newFlags;
                DashboardComponents.drawMetricCard(this.screen, this.session, this.source, composer, i2);
                return Unit.INSTANCE;
            case 1:
                int newFlags2 = K.d_2.g0(this.changedFlags | 1);
                int i3 = newFlags2;
                DashboardComponents.drawSummary(this.screen, this.session, this.source, composer, i3);
                return Unit.INSTANCE;
            case 2:
                int newFlags3 = K.d_2.g0(this.changedFlags | 1);
                int i4 = newFlags3;
                DashboardComponents.ConsumptionSummary(this.screen, this.session, this.source, composer, i4);
                return Unit.INSTANCE;
            default:
                int newFlags4 = K.d_2.g0(this.changedFlags | 1);
                int i5 = newFlags4;
                DashboardComponents.ConsumptionSummary(this.screen, this.session, this.source, composer, i5);
                return Unit.INSTANCE;
        }
    }
}
