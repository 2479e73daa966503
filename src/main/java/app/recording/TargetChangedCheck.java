package app.recording;

// Reports whether the currently resolved recording quality differs from the target.
public final class TargetChangedCheck extends G3.j_2 implements O3.e_2 {
    public final RecordingSettings target;

    public TargetChangedCheck(RecordingSettings recordingSettings, E3.d_2 continuation) {
        super(2, continuation);
        this.target = recordingSettings;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // The settings passed to create are ignored. Every copy compares against the target
        // captured at construction.
        return new TargetChangedCheck(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TargetChangedCheck) create((RecordingSettings) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        DashcamManager dashcamManager = DashcamManager.INSTANCE;
        // True means the resolved quality is not equal to the target under
        // RecordingSettings.equals.
        return Boolean.valueOf(!DashcamManager.resolveQuality().equals(this.target));
    }
}
