/*
 * Zero-argument action that hands its stored Context and Station to MathUtils.handleStation and
 * returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;

import app.cache2.Station;
import kotlin.jvm.functions.Function0;
import app.recording.MathUtils;
import kotlin.Unit;

public final class ContextActionRunner implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final Station listener;

    public ContextActionRunner(Context context, Station station, int i) {
        this.kind = i;
        this.context = context;
        this.listener = station;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Case 0 and every other value make the same call, so kind does not change what runs.
        switch (i) {
            case 0:
                MathUtils.handleStation(this.context, this.listener);
                return unit;
            default:
                MathUtils.handleStation(this.context, this.listener);
                return unit;
        }
    }
}
