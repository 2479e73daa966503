/*
 * Coroutine body that calls RecordingSetup.prepare with the captured Context. create builds a
 * fresh instance with the same context for each launch. invoke runs create and then invokeSuspend,
 * ignores what the body returns, and always returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.RecordingSetup;
import app.util.KotlinUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecordingSetupTask extends SuspendLambda implements Function2 {
    public final Context context;

    public RecordingSetupTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored, since the body never reads it.
        return new RecordingSetupTask(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordingSetupTask task = (RecordingSetupTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value carries a failure, so prepare runs only on a
        // normal start.
        KotlinUtils.throwOnFailure(obj);
        // Exceptions from prepare are not caught here, so they propagate out of the body.
        RecordingSetup.prepare(context);
        return Unit.INSTANCE;
    }
}
