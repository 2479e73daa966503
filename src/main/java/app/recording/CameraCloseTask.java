package app.recording;

import app.torvetro.arac.byd.PanoramaKamera;

public final class CameraCloseTask extends G3.j_2 implements O3.e_2 {
    public CameraCloseTask(int i, E3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        // The task holds no state, so value is ignored and the arity is always 2, whatever the
        // original constructor was given.
        return new CameraCloseTask(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraCloseTask) create((Y3.z_2) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        PanoramaKamera.INSTANCE.kapat(true, true);
        return A3.o_2.a;
    }
}
