package app.automation;

/**
 * Continuation for {@link AppRepository#runRequest}.
 */
public final class ItemLambda extends G3.c_2 {
    public AppRepository repository;
    public AutomationRule request;
    public O3.e_2 block;
    public Object result;
    public int label;

    public ItemLambda(E3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This resumes runRequest with null arguments. Its state comes from this continuation,
        // with the sign bit of label set.
        return AppRepository.runRequest(null, null, null, null, this);
    }
}
