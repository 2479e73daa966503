package app.dial;

import app.commands.CarControlCards;
import app.dashboard.GaugeData;
import androidx.compose.runtime.Composer;

/**
 * One class serves two call shapes; variant, set by the constructor used, decides which target
 * invoke calls and how the Object fields are cast back.
 */
public final class AdapterLambda implements O3.e_2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object extra;
    public final Object firstCallback;
    public final A3.c_2 secondCallback;
    public final boolean thirdFlag;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0: extra holds the Integer and firstCallback holds the KadranUnit, despite their
     * names.
     */
    public AdapterLambda(final DialFile file, final GaugeData gaugeData, final boolean firstFlag, final boolean secondFlag, final Integer extra, final KadranUnit unit, final O3.c_2 callback, final boolean thirdFlag, final int changed, final int defaults) {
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
     * Variant 1: extra holds the icon; both callbacks are O3.a_2.
     */
    public AdapterLambda(final String title, final W.q modifier, final i0.f_2 icon, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final O3.a_2 firstCallback, final O3.a_2 secondCallback, final int changed, final int defaults) {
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
                // Bit 0 of changed is set on each call; the stored field is left unchanged.
                final int updatedChanged = K.d_2.g0(this.changed | 1);
                final GaugeData gaugeData = (GaugeData) this.secondary;
                final boolean thirdFlag = this.thirdFlag;
                final int defaults = this.defaults;
                CarDashboard.Dashboard((DialFile) this.primary, gaugeData, this.firstFlag, this.secondFlag, (Integer) this.extra, (KadranUnit) this.firstCallback, (O3.c_2) this.secondCallback, thirdFlag, composer, updatedChanged, defaults);
                return A3.o_2.a;
            }
            // Any variant other than 0 lands here; the casts hold only for objects built by the
            // second constructor.
            default: {
                final Composer composer = (Composer)o;
                final int updatedChanged = K.d_2.g0(this.changed | 1);
                final O3.a_2 secondCallback = (O3.a_2) this.secondCallback;
                final int defaults = this.defaults;
                CarControlCards.showStatusTile((String)this.primary, (W.q)this.secondary, (i0.f_2)this.extra, this.firstFlag, this.secondFlag, this.thirdFlag, (O3.a_2)this.firstCallback, secondCallback, composer, updatedChanged, defaults);
                return A3.o_2.a;
            }
        }
    }
}
