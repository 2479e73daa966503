/*
 * Stores the arguments of one DashboardComponents.PriceRow call and replays it when Compose passes
 * in a Composer. The eight data fields are forwarded in constructor order, followed by the two
 * flag words.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamsContentWrapper implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    /**
     * Boxed Doubles, passed to PriceRow without being checked or unboxed here.
     */
    public final Double minValue;
    public final Double maxValue;
    public final String unit;
    public final String hint;
    public final boolean required;
    /**
     * On each replay this gets bit 1 set and then goes through updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded as is, with no rewriting.
     */
    public final int changedFlags;

    public ParamsContentWrapper(boolean z, String str, String str2, Double d, Double d2, String str3, String str4, boolean z2, int i, int i2) {
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.minValue = d;
        this.maxValue = d2;
        this.unit = str3;
        this.hint = str4;
        this.required = z2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // obj must be a Composer and obj2 a Number, or the casts throw. The value of obj2 is not
        // used.
        DashboardComponents.PriceRow(this.enabled, this.title, this.subtitle, this.minValue, this.maxValue, this.unit, this.hint, this.required, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
