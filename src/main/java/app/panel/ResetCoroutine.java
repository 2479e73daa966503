package app.panel;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.CameraDiscovery;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that only schedules a camera discovery refresh. It never suspends and returns
 * Unit.
 */
public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public ResetCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Arity is always 2 here, matching the two-argument invoke, whatever value built this
      // instance.
      return new ResetCoroutine(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ResetCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before the refresh is scheduled.
      DashboardUtils.throwIfFailure(result);
      CameraDiscovery discovery = CameraDiscovery.instance;
      CameraDiscovery.scheduleRefresh();
      return Unit.INSTANCE;
   }
}
