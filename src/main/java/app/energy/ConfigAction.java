/*
 * Holds every argument of one consumption-card call so the Compose runtime can repeat that call on
 * recomposition. invoke casts its first argument to a Composer, derives change flags from the
 * stored $$changed, and passes the stored trip, timestamp, value, cost model, label and action
 * back to BydScreens.ConsumptionCard.
 */
package app.energy;

import app.consumption.ui.BydScreens;
import app.trip.ChargeCostModel;
import app.trip.Trip;
import androidx.compose.runtime.Composer;

/** Yeniden oluşturmada tüketim kartını aynı değerlerle tekrar çağırır. */
public final class ConfigAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Trip trip;
    public final long timestamp;
    public final Double value;
    public final ChargeCostModel costModel;
    public final String label;
    public final kotlin.jvm.functions.Function0 action;
    public final int $$changed;

    public ConfigAction(Trip trip, long timestamp, Double value, ChargeCostModel costModel, String label, kotlin.jvm.functions.Function0 action, int changed) {
        this.trip = trip;
        this.timestamp = timestamp;
        this.value = value;
        this.costModel = costModel;
        this.label = label;
        this.action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Bit value 1 is ORed into the stored flags before K.d_2.g0 converts them. The flags
        // argument passed to invoke is never read.
        int changedFlags = K.d_2.g0(this.$$changed | 1);
        BydScreens.ConsumptionCard(trip, timestamp, value, costModel, label, action, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
