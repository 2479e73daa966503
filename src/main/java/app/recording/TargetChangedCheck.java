/*
 * Coroutine predicate that returns true when DashcamManager.resolveQuality() does not equal the
 * captured target settings.
 */
package app.recording;

// Reports whether the currently resolved recording quality differs from the target.
public final class TargetChangedCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordingSettings target;

    public TargetChangedCheck(RecordingSettings recordingSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        // The target is captured once, and every instance made by create reuses it.
        this.target = recordingSettings;
    }

    /** RefreshJob's form: the predicate before it is bound to a continuation. */
    public TargetChangedCheck(RecordingSettings recordingSettings) {
        this(recordingSettings, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Ignores obj and copies this.target, so the settings passed to invoke never replace the
        // captured target.
        return new TargetChangedCheck(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be null or RecordingSettings or the cast throws, even though its value is not
        // used.
        return ((TargetChangedCheck) create((RecordingSettings) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        DashcamManager dashcamManager = DashcamManager.INSTANCE;
        // The result is returned directly and never COROUTINE_SUSPENDED, so callers get the
        // Boolean on the first call. Settings equality decides the result.
        return Boolean.valueOf(!DashcamManager.resolveQuality().equals(this.target));
    }
}
