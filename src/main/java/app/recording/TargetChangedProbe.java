/*
 * Suspend predicate that reports true whenever DashcamManager.resolveQuality() differs from the
 * captured target settings.
 */
package app.recording;

// Reports whether the currently resolved recording quality differs from the target.
public final class TargetChangedProbe extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordingSettings target;

    public TargetChangedProbe(RecordingSettings recordingSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = recordingSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance that keeps this.target and ignores obj, so every invocation
        // checks the same target.
        return new TargetChangedProbe(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to RecordingSettings throws for any other non-null type, even though the
        // value is not used.
        return ((TargetChangedProbe) create((RecordingSettings) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        DashcamManager dashcamManager = DashcamManager.INSTANCE;
        // Completes without suspending, returning the Boolean straight to the caller.
        return Boolean.valueOf(!DashcamManager.resolveQuality().equals(this.target));
    }
}
