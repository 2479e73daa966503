/*
 * A coroutine body that reports a finished vehicle command. It sends the result's message text
 * through the captured screen state, then hands the whole result object to the update callback.
 * create gives each launch its own instance that holds the same three captured values. invoke runs
 * that instance straight away and always returns Unit, whatever invokeSuspend returns.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import app.torvetro.arac.byd.AracKomutlari;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CommandResultReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenState $reporter;
    public final AracKomutlari.Sonuc $result;
    public final Function1 $onUpdate;

    public CommandResultReporter(ScreenState textEnhancer2, AracKomutlari.Sonuc sonuc, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$reporter = textEnhancer2;
        this.$result = sonuc;
        this.$onUpdate = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CommandResultReporter(this.$reporter, this.$result, this.$onUpdate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the new continuation, while the reporter,
        // result and callback references are shared with this one.
        CommandResultReporter reporter = (CommandResultReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // The message is sent first, and then the callback receives the same result object, so the
        // two steps always run in this order.
        this.$reporter.sendText(this.$result.getMesaj());
        this.$onUpdate.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
