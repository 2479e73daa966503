package app.commands;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.trip.ChargeStore;
import app.trip.SessionState;
import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that reads the charge snapshot and returns its begin value as a SessionState, or
 * null if the read fails.
 */
public final class ServiceStarter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Context context;

   public ServiceStarter(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ServiceStarter starter = new ServiceStarter(this.context, continuation);
      // The launching scope is stored after construction so that invokeSuspend can read it from
      // this field.
      starter.scope = scope;
      return starter;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ServiceStarter)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(state);
      CoroutineScope scope = (CoroutineScope)this.scope;
      Context context = this.context;

      Object session;
      try {
         ChargeStore store = ChargeStore.instance;
         // Any Throwable from the read or the cast is caught and wrapped, so it never propagates.
         // A begin value that is not a SessionState also ends up null.
         session = (SessionState)ChargeStore.readSnapshot(context).getFirst();
      } catch (Throwable error) {
         session = DashboardUtils.wrapFailure(error);
      }

      // A failed read yields null
      if (session instanceof Failure) {
         session = null;
      }

      return session;
   }
}
