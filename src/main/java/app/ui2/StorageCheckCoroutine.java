/*
 * A coroutine body that gets a value from DashboardManager.createScheduler for the captured
 * Context and stores it in storageState. If that call throws, the error is caught, storageState
 * keeps its previous value, and the localized text for key "dc.dosyaHata" goes into errorState.
 * The outcome, Unit or the failure, is returned boxed through ResultBox.box rather than thrown.
 * invoke makes a fresh instance through create and runs the body once, and the body never
 * suspends.
 */
package app.ui2;

import android.content.Context;

import app.input.MediaUtilsKt;
import app.recording.DashboardManager;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import results.ResultKt;
import androidx.compose.runtime.MutableState;

public final class StorageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Context context;
    public final MutableState storageState;
    public final MutableState errorState;

    /**
     * The continuation comes first and the context last, unlike the field order; create passes the
     * values back in this same order.
     */
    public StorageCheckCoroutine(Continuation continuation, MutableState storageState, MutableState errorState, Context context) {
        super(2, continuation);
        this.context = context;
        this.storageState = storageState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StorageCheckCoroutine copy = new StorageCheckCoroutine(continuation, storageState, errorState, context);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        MutableState storageState = this.storageState;
        Object obj2;
        try {
            DashboardManager manager = DashboardManager.instance;
            storageState.setValue(DashboardManager.createScheduler(context));
            obj2 = Unit.INSTANCE;
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        // Only a failure writes errorState. A success does not clear an earlier error message.
        if (app.util.ResultBox.exceptionOrNull(obj2) != null) {
            String str = MediaUtilsKt.localize("dc.dosyaHata");
            errorState.setValue(str);
        }
        return app.util.ResultBox.box(obj2);
    }
}
