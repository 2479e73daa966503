package app.commands;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.trip.TimeInterval;
import kotlin.Unit;

import coroutines.Delay;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a load coroutine on scope unless loading already reads true. Kind 0 picks
 * LoadingCoroutine and any other kind picks DataLoadCoroutine. Both receive the same context,
 * interval, loading and target.
 */
public final class ConditionalLaunch implements Function0<Object> {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableState loading;
   public final Context context;
   public final TimeInterval interval;
   public final MutableState target;

   public ConditionalLaunch(CoroutineScope scope, MutableState loading, Context context, TimeInterval interval, MutableState target, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.loading = loading;
      this.context = context;
      this.interval = interval;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      MutableState loading = this.loading;
      // Starts a new job only while no load is running
      if (!(Boolean) loading.getValue()) {
         Function2 coroutine;
         switch (this.kind) {
            case 0:
               coroutine = new LoadingCoroutine(this.context, this.interval, loading, this.target, null);
               Delay.launch(this.scope, null, null, coroutine, 3);
               break;
            default:
               coroutine = new DataLoadCoroutine(this.context, this.interval, loading, this.target, null);
               Delay.launch(this.scope, null, null, coroutine, 3);
         }
      }

      return Unit.INSTANCE;
   }
}
