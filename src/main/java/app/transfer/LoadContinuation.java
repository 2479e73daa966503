package app.transfer;

public final class LoadContinuation extends G3.c_2 {
    public Object result;
    public int label;
    public final CaptureSession service;

    public LoadContinuation(CaptureSession session, G3.c_2 continuation) {
        super(continuation);
        this.service = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label is set before re-entering sendSignal, so the call resumes with
        // this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.service.sendSignal(null, false, null, null, this);
    }
}
