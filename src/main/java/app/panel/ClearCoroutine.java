package app.panel;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.CameraKarmaStore;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that restores the camera karma store from the captured context. It never
 * suspends.
 */
public final class ClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;

   public ClearCoroutine(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The context is the only captured value, and the scope argument is not kept.
      return new ClearCoroutine(this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ClearCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(result);
      MutableStateFlow karmaFlow = CameraKarmaStore.karmaFlow;
      // Exceptions from restore are not caught here and reach the caller directly.
      CameraKarmaStore.restore(this.context);
      return Unit.INSTANCE;
   }
}
