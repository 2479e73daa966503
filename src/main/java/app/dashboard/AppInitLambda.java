package app.dashboard;

import android.content.Context;

import app.torvetro.arac.gosterge.GaugeAssistController;
import app.torvetro.ui.ColorThemes;

/**
 * Coroutine lambda that ignores its scope argument and loads saved settings from the context.
 */
public final class AppInitLambda extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public AppInitLambda(final Context context, final E3.d_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final E3.d_2 create(final Object o, final E3.d_2 continuation) {
        // The incoming argument is dropped; only the context is carried into the new instance.
        return new AppInitLambda(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final AppInitLambda lambda = (AppInitLambda) create((Y3.z_2) o, (E3.d_2) o2);
        final A3.o_2 unit = A3.o_2.a;
        // Whatever invokeSuspend returns is discarded; invoke always returns the unit value.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        F3.a_2 coroutine_SUSPENDED = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        final KadranSettings settings = KadranSettings.INSTANCE;
        final Context context = this.context;
        // These four loads run synchronously in this order with one context; an exception from one
        // skips the loads after it.
        KadranSettings.load(context);
        KadranSettings2.initialize(context);
        ColorThemes.loadSavedColors(context);
        final GaugeAssistController controller = GaugeAssistController.INSTANCE;
        GaugeAssistController.loadMargins(context);
        return A3.o_2.a;
    }
}
