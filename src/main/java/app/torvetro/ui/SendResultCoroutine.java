/*
 * A suspend lambda that reports a command result. It reads the message from the captured
 * AracKomutlari.Sonuc, sends it through ScreenState.sendText, then runs the ResetAction. create
 * rebuilds the lambda with the same three captures and a new continuation, and invoke runs that
 * fresh copy's body at once.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.ui2.ResetAction;
import app.torvetro.arac.byd.AracKomutlari;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetAction f$0;
    public final ScreenState f$1;
    public final AracKomutlari.Sonuc f$2;

    /**
     * The constructor takes the screen state and the result first and the reset action third,
     * which is not the order the fields are declared in.
     */
    public SendResultCoroutine(ScreenState screenState, AracKomutlari.Sonuc sonuc, ResetAction resetAction, Continuation continuation) {
        super(2, continuation);
        this.f$0 = resetAction;
        this.f$1 = screenState;
        this.f$2 = sonuc;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ResetAction resetAction = this.f$0;
        // create passes the captures back in constructor order rather than field order, so each
        // one lands in the same field again.
        return new SendResultCoroutine(this.f$1, this.f$2, resetAction, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SendResultCoroutine sendResultCoroutine = (SendResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        String mesaj = this.f$2.getMesaj();
        // The text is sent before the reset runs, so if getMesaj or sendText throws, the reset
        // action is not invoked.
        this.f$1.sendText(mesaj);
        this.f$0.invoke();
        return Unit.INSTANCE;
    }
}
