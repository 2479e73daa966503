/*
 * Loads saved settings, colour themes and gauge margins for a Context, as a Kotlin suspend lambda
 * that never suspends. Callers can use it as a coroutine body, where invoke makes a fresh copy
 * through create and runs it, or they can call run directly. Both paths end in invokeSuspend,
 * which performs the four loads in a fixed order and returns Unit.
 */
package app.dashboard;

import android.content.Context;

import app.torvetro.arac.gosterge.GaugeAssistController;
import app.torvetro.ui.ColorThemes;

public final class AppInitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    /**
     * Arity 2 matches the Function2 interface; completion is the continuation resumed after the
     * body, and it is null when the lambda is built for a direct run.
     */
    public AppInitLambda(final Context context, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    /** The loader on its own, run directly (WidgetUpdater.syncStatus). */
    public AppInitLambda(final Context context) {
        this(context, null);
    }

    /** Runs the loads to completion in the caller's scope (the scope itself is not used). */
    public final Object run(final kotlinx.coroutines.CoroutineScope scope) {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new AppInitLambda(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final AppInitLambda lambda = (AppInitLambda) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        final KadranSettings settings = KadranSettings.INSTANCE;
        final Context context = this.context;
        KadranSettings.load(context);
        KadranSettings2.initialize(context);
        ColorThemes.loadSavedColors(context);
        final GaugeAssistController controller = GaugeAssistController.INSTANCE;
        GaugeAssistController.loadMargins(context);
        return kotlin.Unit.INSTANCE;
    }
}
