package app.climate.ui;

import android.content.Context;

/**
 * Each run calls updateState on the stored monitor with the stored context.
 */
public final class LoadStationSuspendLambda extends G3.j_2 implements O3.e_2 {

    public final DisplayMonitor displayMonitor;

    public final Context context;

    public LoadStationSuspendLambda(DisplayMonitor displayMonitor, Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.displayMonitor = displayMonitor;
        this.context = context;
    }

    /**
     * The incoming value is ignored. Every new instance carries the same monitor and context.
     */
    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new LoadStationSuspendLambda(this.displayMonitor, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast, but only the fresh instance's invokeSuspend is used.
        return ((LoadStationSuspendLambda) create((Y3.z_2) scope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        DisplayMonitor displayMonitor = this.displayMonitor;
        Context context = this.context;
        // Always passes 0 and true. Whatever updateState returns is returned unchanged.
        return displayMonitor.updateState(context, 0, true);
    }
}
