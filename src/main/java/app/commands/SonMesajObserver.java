package app.commands;

import androidx.compose.runtime.MutableState;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import app.torvetro.arac.byd.BagajKontrolu;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows the latest message from status on screen once per change and records it in lastMessage.
 */
public final class SonMesajObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ScreenState screen;
   public final MutableState status;
   public final MutableState lastMessage;

   public SonMesajObserver(ScreenState screen, MutableState status, MutableState lastMessage, Continuation continuation) {
      super(2, continuation);
      this.screen = screen;
      this.status = status;
      this.lastMessage = lastMessage;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MutableState status = this.status;
      MutableState lastMessage = this.lastMessage;
      return new SonMesajObserver(this.screen, status, lastMessage, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SonMesajObserver)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(state);
      // status must hold a BagajKontrolu.Durum, otherwise the cast throws. A null message is
      // allowed and shows nothing.
      String message = ((BagajKontrolu.Durum)this.status.getValue()).getSonMesaj();
      MutableState lastMessage = this.lastMessage;
      String previous = (String)lastMessage.getValue();
      // Only a new message is shown
      if (message != null && !message.equals(previous)) {
         this.screen.sendText(message);
      }

      // This is written even when nothing was shown, so a null clears the record. For the sequence
      // "A", null, "A", the message "A" is sent twice.
      lastMessage.setValue(message);
      return Unit.INSTANCE;
   }
}
