/*
 * Callback for dashboard card composables. It keeps the card kind, car snapshot, modifier and
 * flags, and each invoke calls the card function chosen by variant with the given Composer.
 * Variants 0 and 1 both draw brakePanel, 3 and 4 draw gForcePanel, and 6 and 7 draw
 * enginePowerPanel. Variant 2 draws renderConsumptionCard, 5 draws accelerationPanel, 8 draws
 * consumptionCard, and every other value draws speedCard.
 */
package app.torvetro.ui;

import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class ForwardingComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CardKind first;
    public final CarSnapshot second;
    /**
     * Flags captured at construction; each call ORs in bit 0 before passing them on.
     */
    public final int flagValue;
    /**
     * Selects the card function in invoke; values above 8 or below 0 fall to speedCard.
     */
    public final int variant;
    public final androidx.compose.ui.Modifier third;

    public ForwardingComposable(CardKind kind, CarSnapshot snapshot, androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.first = kind;
        this.second = snapshot;
        this.third = modifier;
        this.flagValue = flags;
    }

    @Override
    public final Object invoke(Object comp, Object jumpFlags) {
        int flags;
        Object snapshot;
        int i = variant;
        Composer composer = (Composer) comp;
        ((Integer) jumpFlags).intValue();
        switch (i) {
            case 0:
                // Bit 0 is forced on and the result goes through K.d_2.g0. For example, flagValue
                // 4 becomes 5 and flagValue 5 stays 5 before that call.
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                // Every card takes the same captured values in the same order: kind, snapshot and
                // modifier, then the composer and flags.
                DashboardCardsKt.brakePanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.brakePanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 2:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.renderConsumptionCard(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 3:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.gForcePanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 4:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.gForcePanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 5:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.accelerationPanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 6:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.enginePowerPanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 7:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.enginePowerPanel(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 8:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.consumptionCard(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
            // The default covers variant 9 and any other value not listed.
            default:
                flags = K.d_2.g0(flagValue | 1);
                snapshot = second;
                DashboardCardsKt.speedCard(first, (CarSnapshot) snapshot, third, composer, flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
