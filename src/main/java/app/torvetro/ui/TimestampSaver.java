/*
 * Coroutine body that calls PackManager.checkUpdate once with the captured context, the current
 * wall-clock time in milliseconds and the captured extension string. create copies the two
 * captured values into a new instance and ignores the incoming value. invokeSuspend throws first
 * if it was resumed with a failure.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;

public final class TimestampSaver extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context $context;
  public final String $ext;

  public TimestampSaver(Context $context, String $ext, Continuation continuation) {
    super(2, continuation);
    this.$context = $context;
    this.$ext = $ext;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new TimestampSaver(this.$context, this.$ext, continuation);
  }

  @Override
  public final Object invoke(Object f, Object continuation) {
    return ((TimestampSaver) create(f, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    DashboardUtils.throwIfFailure(obj);
    PackManager.checkUpdate(this.$context, System.currentTimeMillis(), this.$ext);
    return Unit.INSTANCE;
  }
}
