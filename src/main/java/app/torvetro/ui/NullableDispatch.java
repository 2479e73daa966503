/*
 * No-argument action that passes the captured Station to onFound when it is non-null and otherwise
 * calls onMissing, then returns Unit. The Station is fixed at construction, so every invoke picks
 * the same callback. The variant field leads to the same logic for every value.
 */
package app.torvetro.ui;

import app.cache2.Station;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final /* synthetic */ class NullableDispatch implements Function0<Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Station item;
    /**
     * Called with no arguments, and must be non-null whenever item is null.
     */
    public final /* synthetic */ Function0 onMissing;
    public final /* synthetic */ Function1 onFound;

    public /* synthetic */ NullableDispatch(Station item, Function1 onFound, Function0 onMissing, int variant) {
        this.variant = variant;
        this.item = item;
        this.onFound = onFound;
        this.onMissing = onMissing;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Station station = this.item;
                if (station != null) {
                    this.onFound.invoke(station);
                } else {
                    this.onMissing.invoke();
                }
                return unit;
            default:
                Station station2 = this.item;
                if (station2 != null) {
                    this.onFound.invoke(station2);
                } else {
                    this.onMissing.invoke();
                }
                return unit;
        }
    }
}
