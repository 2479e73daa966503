/*
 * Coroutine body that runs start-up loading: when resumed, it initializes the shared trip
 * repository and then loads the shared charge store, both from the same context, and finishes with
 * Unit.
 */
package app.commands;

import android.content.Context;

import app.trip.ChargeStore;
import app.trip.TripRepository;

/**
 * Coroutine body that initializes the trip repository and the charge store with the given context.
 */
public final class AppStartupAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Context captured at construction and passed to both loaders.
     */
    public final Context context;

    public AppStartupAction(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override 
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance carrying the same context, so each launch runs its own state
        // machine.
        return new AppStartupAction(this.context, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Casts its arguments to a scope and a continuation, so arguments of other types throw
        // ClassCastException.
        return ((AppStartupAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        TripRepository tripRepository = TripRepository.instance;
        Context context = this.context;
        // The repository is initialized before the charge store loads. No suspended marker is ever
        // returned, so both steps run to completion in one call.
        tripRepository.initialize(context);
        ChargeStore.instance.load(context);
        return kotlin.Unit.INSTANCE;
    }
}
