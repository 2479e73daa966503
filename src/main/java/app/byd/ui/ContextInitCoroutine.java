/*
 * Coroutine body that loads appearance settings from the captured Context into the
 * AppearanceSettings singleton. invoke builds a fresh copy through create, runs its invokeSuspend
 * once with Unit, and returns Unit whatever invokeSuspend gives back. invokeSuspend has no
 * suspension point, so the load finishes within that single call.
 */
package app.byd.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.trip.AppearanceSettings;

import android.content.Context;
import androidx.compose.runtime.MutableState;

public final class ContextInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ContextInitCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming scope value is not stored; only the Context is carried over, so every copy
        // loads from the same Context.
        return new ContextInitCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContextInitCoroutine contextInitCoroutine = (ContextInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        contextInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Q3.a_2.I receives the resume value before any settings work is done.
        Q3.a_2.I(result);
        MutableState settingsState = AppearanceSettings.INSTANCE.getSettingsState();
        AppearanceSettings.INSTANCE.loadAppearance(this.$context);
        return Unit.INSTANCE;
    }
}
