/*
 * Gathers playable sound files for a Context as the body of a suspend lambda, and yields an empty
 * list when anything fails. invoke makes a new instance through create, which copies the context
 * and stores the incoming coroutine scope in L$0, and then runs invokeSuspend with Unit. The body
 * never suspends.
 */
package app.torvetro.ui;

import android.content.Context;

import app.automation.SoundPlayer;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public Object L$0;

    public LocationFetchCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LocationFetchCoroutine locationFetchCoroutine = new LocationFetchCoroutine(this.$context, continuation);
        locationFetchCoroutine.L$0 = obj;
        return locationFetchCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object wrapFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        Context context = this.$context;
        try {
            SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
            // soundDirs is evaluated inside the try, so a throw from it or from
            // collectPlayableFiles lands in the catch below.
            wrapFailure = SoundPlayer.collectPlayableFiles(SoundPlayer.soundDirs(context));
        } catch (Throwable th) {
            wrapFailure = Q3.a_2.m(th);
        }
        // A Result.Failure from either path is replaced by Kotlin's EmptyList singleton, so a
        // failure reaches the caller as an empty list instead of an exception.
        if (wrapFailure instanceof Result.Failure) {
            wrapFailure = kotlin.collections.EmptyList.INSTANCE;
        }
        return wrapFailure;
    }
}
