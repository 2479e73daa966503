/*
 * Imports the content at a Uri through UriStore.importUri and turns the outcome into a result,
 * with two entry points. The coroutine path goes through the two-argument invoke, which makes a
 * fresh instance with create, stores the scope on it, and runs invokeSuspend once. The direct path
 * calls invokeSuspend on this same instance. Any Throwable from the import is caught and turned
 * into a failure value, which comes out as false. Anything else that importUri returns is passed
 * back as it is.
 */
package app.torvetro.ui;

import android.content.Context;
import android.net.Uri;
import app.cache.LocalValue;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class UriLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this field. It stays null on directly built instances and is never passed
     * to importUri.
     */
    public Object scope;
    public final Context $context;
    public final Uri $uri;

    public UriLoadCoroutine(Continuation continuation, Context context, Uri uri) {
        // Arity 2 matches the (scope, continuation) pair, and continuation is null in the direct
        // form.
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    /** Direct form for a caller already on the IO dispatcher (UriImporter): no continuation, runs at once. */
    public UriLoadCoroutine(Context context, Uri uri) {
        this(null, context, uri);
    }

    /** Runs the import at once; true only when it succeeded. */
    public final boolean invoke() {
        return Boolean.TRUE.equals(invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UriLoadCoroutine uriLoadCoroutine = new UriLoadCoroutine(continuation, this.$context, this.$uri);
        // The scope is stored on the new instance, not on this one.
        uriLoadCoroutine.scope = obj;
        return uriLoadCoroutine;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The result is returned as it is, so the caller gets importUri's value or false rather
        // than Unit.
        return ((UriLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objWrapFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // The cast accepts null, which is what scope holds on the direct path.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            LocalValue localValue = UriStore.LOCAL;
            // Runs on the calling thread, because this body has no suspension point.
            objWrapFailure = UriStore.importUri(this.$context, this.$uri);
        } catch (Throwable th) {
            objWrapFailure = DashboardUtils.wrapFailure(th);
        }
        // A failed load is reported as false.
        Boolean boolValueOf = Boolean.FALSE;
        // Only a Failure is replaced. A non-Boolean success value is returned unchanged here, and
        // the no-argument invoke then reports it as false.
        return objWrapFailure instanceof Failure ? boolValueOf : objWrapFailure;
    }
}
