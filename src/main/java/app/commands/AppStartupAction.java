package app.commands;

import android.content.Context;

import app.trip.ChargeStore;
import app.trip.TripRepository;

/**
 * Coroutine body that initializes the trip repository and the charge store with the given context.
 */
public final class AppStartupAction extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public AppStartupAction(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override 
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // Each call builds a fresh instance that carries the same context, so repeated runs share
        // no state besides that context.
        return new AppStartupAction(this.context, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupAction) create((Y3.z_2) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        TripRepository tripRepository = TripRepository.instance;
        Context context = this.context;
        // The repository is initialized before the charge store loads. Both use the context
        // captured at construction. Nothing here suspends, so the whole body finishes in one call.
        tripRepository.initialize(context);
        ChargeStore.instance.load(context);
        return A3.o_2.a;
    }
}
