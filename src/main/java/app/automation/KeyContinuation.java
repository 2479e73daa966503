package app.automation;

/**
 * Continuation for {@link AppRepository#loadKey}.
 */
public final class KeyContinuation extends G3.c_2 {
    public AppRepository repository;
    public String key;
    public Y3.r_2 channel;
    public Object result;
    public int label;

    public KeyContinuation(E3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This resumes loadKey with null arguments. Its state comes from this continuation, with
        // the sign bit of label set.
        return AppRepository.loadKey(null, null, this);
    }
}
