package app.commands;

import app.climate.theme.ScreenState;
import app.functions.Function2;
import app.logging.DashboardUtils;
import app.util.Unit;
import app.torvetro.arac.byd.AracKomutlari;

import continuations.Continuation;

import coroutine.CoroutineSingletons;

import coroutines.CoroutineScope;

import coroutines.SuspendLambda2;

/**
 * Coroutine body that shows the message from result on screen once. It never suspends, so it
 * finishes in the first invokeSuspend call.
 */
public final class MessageForwarder extends SuspendLambda2 implements Function2 {
   public final ScreenState screen;
   public final AracKomutlari.Sonuc result;

   public MessageForwarder(ScreenState screen, AracKomutlari.Sonuc result, Continuation continuation) {
      super(2, continuation);
      this.screen = screen;
      this.result = result;
   }

   /**
    * value is ignored. Every new instance reuses the same screen and result.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MessageForwarder(this.screen, this.result, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MessageForwarder)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      coroutine.CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwIfFailure runs before the message is read, so nothing is sent if it throws.
      DashboardUtils.throwIfFailure(state);
      String message = this.result.getMesaj();
      this.screen.sendText(message);
      return Unit.INSTANCE;
   }
}
