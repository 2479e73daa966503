/*
 * Captures the ten inputs of DashboardCardsKt.renderTile and renders the tile each time a composer
 * invokes it. The inputs include a Place, a ScreenState, a CarSnapshot, a DashboardData, two
 * Function1 callbacks and a Modifier.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.trip.CarSnapshot;
import kotlin.Unit;
import dashboard.DashboardData;

public final class RecomposeInvoker implements Function2<Object, Object, Object> {
    public final Place store;
    public final ScreenState scope;
    public final CarSnapshot state;
    public final DashboardData handler;
    public final NowContent navigator;
    public final PageStateHolder settings;
    public final Function1 onClick;
    public final Modifier callbacks;
    public final Function1 onDismiss;
    /**
     * Supplied by the caller. invoke never passes it raw but always with bit 0 set, so 0 arrives
     * as changedFlags(1) and 1 stays changedFlags(1).
     */
    public final int flags;

    public RecomposeInvoker(Place store, ScreenState scope, CarSnapshot state, DashboardData handler, NowContent navigator, PageStateHolder settings, Function1 onClick, Modifier callbacks, Function1 onDismiss, int flags) {
        this.store = store;
        this.scope = scope;
        this.state = state;
        this.handler = handler;
        this.navigator = navigator;
        this.settings = settings;
        this.onClick = onClick;
        this.callbacks = callbacks;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are computed after the casts, so a p1 that is not a Composer or a p2 that is
        // not a Number throws before renderTile is reached. The other fields go in constructor
        // order.
        int changedFlags = ComposerKt.changedFlags(this.flags | 1);
        DashboardCardsKt.renderTile(this.store, this.scope, this.state, this.handler, this.navigator, this.settings, this.onClick, this.callbacks, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
