package app.commands;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.trip.TimeInterval;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Merges the trips of [interval] (mergeTripCoroutine: the cloud, or the local merge list without a key);
 * ConditionalLaunch's other kind, the trip history's merge button (kind 1).
 * [loading] is true while it runs (ConditionalLaunch starts no second job meanwhile); the
 * SyncResult goes to [target].
 */
public final class DataLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final TimeInterval interval;
    public final MutableState loading;
    public final MutableState target;
    public int label;

    public DataLoadCoroutine(Context context, TimeInterval interval, MutableState loading, MutableState target, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.interval = interval;
        this.loading = loading;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DataLoadCoroutine(context, interval, loading, target, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DataLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                loading.setValue(Boolean.TRUE);
                label = 1;
                try {
                    result = app.trip.MergeTripCoroutineKt.mergeTripCoroutine(context, interval, this);
                } catch (RuntimeException e) {
                    loading.setValue(Boolean.FALSE);
                    throw e;
                }
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (RuntimeException e) {
                    loading.setValue(Boolean.FALSE);
                    throw e;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        target.setValue(result);
        loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
