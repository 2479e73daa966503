/*
 * A two-argument function object that calls one of two composable functions with arguments
 * captured when it was built. The constructor used sets variant: the first stores the arguments of
 * CarDashboard.Dashboard and the second those of CarControlCards.showStatusTile, both in the same
 * shared fields. invoke casts its first argument to Composer and ignores the second. It sets bit 0
 * of the captured changed mask, passes the mask through K.d_2.g0, forwards everything to the
 * function chosen by variant and returns Unit.
 */
package app.dial;

import app.commands.CarControlCards;
import app.dashboard.GaugeData;
import androidx.compose.runtime.Composer;

public final class AdapterLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 for the dashboard constructor and 1 for the status tile one; invoke treats any value other
     * than 0 the same as 1.
     */
    public final int variant;
    /**
     * primary, secondary, extra, firstCallback and secondCallback hold different types in each
     * variant, so each cast in invoke is valid only for the constructor that set variant; a
     * mismatch throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object extra;
    public final Object firstCallback;
    public final kotlin.Function secondCallback;
    public final boolean thirdFlag;
    public final int changed;
    public final int defaults;

    /**
     * Captures the dashboard call's arguments: extra holds the Integer and the KadranUnit goes
     * into firstCallback.
     */
    public AdapterLambda(final DialFile file, final GaugeData gaugeData, final boolean firstFlag, final boolean secondFlag, final Integer extra, final KadranUnit unit, final kotlin.jvm.functions.Function1 callback, final boolean thirdFlag, final int changed, final int defaults) {
        this.variant = 0;
        this.primary = file;
        this.secondary = gaugeData;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = extra;
        this.firstCallback = unit;
        this.secondCallback = callback;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Captures the status tile arguments; here firstCallback and secondCallback both hold
     * Function0 values.
     */
    public AdapterLambda(final String title, final androidx.compose.ui.Modifier modifier, final androidx.compose.ui.graphics.vector.ImageVector icon, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final kotlin.jvm.functions.Function0 firstCallback, final kotlin.jvm.functions.Function0 secondCallback, final int changed, final int defaults) {
        this.variant = 1;
        this.primary = title;
        this.secondary = modifier;
        this.extra = icon;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                // changed | 1 sets bit 0, so a changed value of 6 reaches K.d_2.g0 as 7.
                final int updatedChanged = K.d_2.g0(this.changed | 1);
                final GaugeData gaugeData = (GaugeData) this.secondary;
                final boolean thirdFlag = this.thirdFlag;
                final int defaults = this.defaults;
                CarDashboard.Dashboard((DialFile) this.primary, gaugeData, this.firstFlag, this.secondFlag, (Integer) this.extra, (KadranUnit) this.firstCallback, (kotlin.jvm.functions.Function1) this.secondCallback, thirdFlag, composer, updatedChanged, defaults);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)o;
                final int updatedChanged = K.d_2.g0(this.changed | 1);
                final kotlin.jvm.functions.Function0 secondCallback = (kotlin.jvm.functions.Function0) this.secondCallback;
                final int defaults = this.defaults;
                CarControlCards.showStatusTile((String)this.primary, (androidx.compose.ui.Modifier)this.secondary, (androidx.compose.ui.graphics.vector.ImageVector)this.extra, this.firstFlag, this.secondFlag, this.thirdFlag, (kotlin.jvm.functions.Function0)this.firstCallback, secondCallback, composer, updatedChanged, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
