package app.recording;

import android.content.Context;

import app.lazy.AppUtils;

/**
 * Builds an ObjectDetector from the context's model file and returns it as the task result.
 */
public final class ContextResultTask extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public ContextResultTask(Context context, E3.d_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        // Only context is carried over; the incoming value is ignored.
        return new ContextResultTask(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextResultTask) create((Y3.z_2) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        return new ObjectDetector(AppUtils.getModelFile(this.context));
    }
}
