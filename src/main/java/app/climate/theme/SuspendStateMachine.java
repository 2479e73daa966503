package app.climate.theme;

public final class SuspendStateMachine extends G3.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Every argument except this is null. loadImage receives this machine along with the
        // stored result.
        return CachedImageLoader.loadImage(null, null, null, null, null, null, this);
    }

    public SuspendStateMachine(E3.d_2 continuation) {
        super(continuation);
    }
}
