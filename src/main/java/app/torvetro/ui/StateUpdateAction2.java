/*
 * Holds every argument of one DashboardCardsKt.ConnectionPanel call, including a PageStateHolder,
 * a Modifier and two Function1 callbacks, and makes that call when invoked with a Composer.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import dashboard.DashboardData;
import androidx.compose.runtime.Composer;

public final class StateUpdateAction2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Place context;
    public final ScreenState reader;
    public final CarSnapshot writer;
    public final DashboardData sink;
    public final NowContent holder;
    public final PageStateHolder cache;
    public final kotlin.jvm.functions.Function1 onDone;
    public final androidx.compose.ui.Modifier items;
    public final kotlin.jvm.functions.Function1 onError;
    public final int retries;
    public final int delay;

    public StateUpdateAction2(Place context, ScreenState reader, CarSnapshot writer, DashboardData sink, NowContent holder, PageStateHolder cache, kotlin.jvm.functions.Function1 onDone, androidx.compose.ui.Modifier items, kotlin.jvm.functions.Function1 onError, int retries, int delay) {
        this.context = context;
        this.reader = reader;
        this.writer = writer;
        this.sink = sink;
        this.holder = holder;
        this.cache = cache;
        this.onDone = onDone;
        this.items = items;
        this.onError = onError;
        this.retries = retries;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked by the cast and getClass(), so a null there throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The retries field, with its lowest bit set, is the value that passes through K.d_2.g0,
        // so a retries of 4 becomes 5 before that call.
        int changed = K.d_2.g0(this.retries | 1);
        // The delay field goes in unchanged as the last argument, after the Composer and the
        // derived value, while the other fields keep their constructor order.
        DashboardCardsKt.ConnectionPanel(this.context, this.reader, this.writer, this.sink, this.holder, this.cache, this.onDone, this.items, this.onError, composer, changed, this.delay);
        return kotlin.Unit.INSTANCE;
    }
}
