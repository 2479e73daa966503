/*
 * Coroutine block that hands the message text of a captured AracKomutlari.Sonuc to the captured
 * ScreenState through sendText, then completes with Unit without suspending. create copies both
 * captured values into a fresh instance for each start. Both invoke forms create an instance and
 * run invokeSuspend on it at once.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.torvetro.arac.byd.AracKomutlari;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultMessageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenState $messenger;
    public final AracKomutlari.Sonuc $result;

    public ResultMessageEffect(ScreenState screenState, AracKomutlari.Sonuc sonuc, Continuation continuation) {
        super(2, continuation);
        this.$messenger = screenState;
        this.$result = sonuc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, because the block needs only the messenger and the
        // result, so each start copies just those two values.
        return new ResultMessageEffect(this.$messenger, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultMessageEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // The text is read when the block runs, not when it is built, so whatever getMesaj returns
        // at that moment is what gets sent.
        String mesaj = this.$result.getMesaj();
        this.$messenger.sendText(mesaj);
        return Unit.INSTANCE;
    }

    /** The block before it is started (no continuation yet), as KoltukKaydetCoroutine builds it. */
    public ResultMessageEffect(ScreenState screenState, AracKomutlari.Sonuc sonuc) {
        this(screenState, sonuc, null);
    }

    /** Runs the block at once in [scope]: it has no suspension point, so it completes here. */
    public final Object invoke(Object scope) {
        return ((ResultMessageEffect) create((CoroutineScope) scope, null)).invokeSuspend(Unit.INSTANCE);
    }
}
