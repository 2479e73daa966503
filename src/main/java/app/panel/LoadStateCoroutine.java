package app.panel;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import app.recording.ItemStore;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the item store for the context and publishes the store and its file list. It never
 * suspends.
 */
public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final MutableState statsState;
   public final MutableState filesState;
   public Object scope;

   /**
    * Continuation comes first and context last, unlike the field order.
    */
   public LoadStateCoroutine(Continuation continuation, MutableState statsState, MutableState filesState, Context context) {
      super(2, continuation);
      this.context = context;
      this.statsState = statsState;
      this.filesState = filesState;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      LoadStateCoroutine coroutine = new LoadStateCoroutine(continuation, this.statsState, this.filesState, this.context);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadStateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.context;
      MutableState statsState = this.statsState;
      MutableState filesState = this.filesState;

      Object outcome;
      try {
         DashcamManager manager = DashcamManager.instance;
         ItemStore store = DashcamManager.createScheduler(context);
         // The store is set before its files. If allFiles throws, statsState already holds the new
         // store while filesState keeps its old value.
         statsState.setValue(store);
         filesState.setValue(store.allFiles());
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         // Failures come back inside a Result instead of being thrown.
         outcome = DashboardUtils.wrapFailure(e);
      }

      return app.util.ResultBox.box(outcome);
   }
}
