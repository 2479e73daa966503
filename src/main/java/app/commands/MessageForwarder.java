package app.commands;

import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import app.torvetro.arac.byd.AracKomutlari;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that shows the message from result on screen once. It never suspends, so it
 * finishes in the first invokeSuspend call.
 */
public final class MessageForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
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
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwIfFailure runs before the message is read, so nothing is sent if it throws.
      DashboardUtils.throwIfFailure(state);
      String message = this.result.getMesaj();
      this.screen.sendText(message);
      return Unit.INSTANCE;
   }
}
