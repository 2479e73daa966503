package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.functions.Function1;
import app.functions.Function2;
import app.logging.DashboardUtils;
import app.util.Unit;
import app.torvetro.arac.byd.AracKomutlari;

import continuations.Continuation;
import coroutine.CoroutineSingletons;
import coroutines.SuspendLambda2;
import scopes.CoroutineScope;

/**
 * Coroutine body that shows the command result's message, then hands the result to onUpdate.
 */
public final class CommandResultReporter extends SuspendLambda2 implements Function2 {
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
        CommandResultReporter reporter = (CommandResultReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before any text is sent.
        DashboardUtils.throwIfFailure(obj);
        // The message is sent before onUpdate runs, so the callback sees a state where the text
        // has already gone out.
        this.$reporter.sendText(this.$result.getMesaj());
        this.$onUpdate.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
