/*
 * Coroutine body that stores the key through NavigationHolder.store and then sets
 * NavigationHolder's flag to true, both with the captured Context. create copies context and key
 * into a fresh instance for each launch. invoke runs the body and always returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;

import app.util.KotlinUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendPrefsUpdate extends SuspendLambda implements Function2 {
    public final Context context;
    public final String key;

    public SuspendPrefsUpdate(Context context, String key, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendPrefsUpdate(this.context, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendPrefsUpdate update = (SuspendPrefsUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinUtils.throwOnFailure(obj);
        Context context = this.context;
        // store runs before setFlag, so if store throws, the flag is left unset.
        NavigationHolder.store(context, this.key);
        NavigationHolder.setFlag(context, true);
        return Unit.INSTANCE;
    }
}
