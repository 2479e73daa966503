package app.ui2;

import android.content.Context;

import app.trip.RecordingStore;

/**
 * Runs RecordingStore.refreshRecordings with the captured context each time the job is invoked.
 */
public final class ServiceWarmupJob extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public ServiceWarmupJob(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new ServiceWarmupJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Every call runs on a fresh instance from create. The value of invokeSuspend is
        // discarded, so callers always receive the unit value.
        ServiceWarmupJob job = (ServiceWarmupJob) create((Y3.z_2) coroutineScope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I($result);
        app.state.N_2 scope = RecordingStore.scope;
        RecordingStore.refreshRecordings(this.context);
        return A3.o_2.a;
    }
}
