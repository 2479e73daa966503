/*
 * Coroutine body that sends one vehicle command, named by the string literal below, through
 * BatteryScreens.sendVehicleCommand. It hands that method the screen config, Context, state holder
 * and result callback it was built with. A launch goes through invoke, which uses create to build
 * a fresh instance for the given continuation and runs invokeSuspend once on it. The body has no
 * suspension point, so it finishes in that single run and returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CloseActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenState $config;
    public final Context $context;
    public final Function1 $onResult;
    public final MutableState $state;

    public CloseActionCoroutine(ScreenState screenState, Context context, MutableState mutableState, Function1 function1, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$config = screenState;
        this.$context = context;
        this.$state = mutableState;
        this.$onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to its own continuation. The captured values are
        // the same object references and are not duplicated.
        return new CloseActionCoroutine(this.$config, this.$context, this.$state, this.$onResult, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CloseActionCoroutine closeActionCoroutine = (CloseActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and Unit is returned instead. This is safe to do
        // because the body never reports suspension.
        closeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // The command is sent on every run of this body. The last argument is always null here.
        BatteryScreens.sendVehicleCommand(this.$config, this.$context, this.$state, this.$onResult, "camlariKapat", null);
        return Unit.INSTANCE;
    }
}
