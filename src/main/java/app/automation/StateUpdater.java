package app.automation;

/**
 * Status updates for an {@link ActionRequest}; {@code mode} selects which field gets the value.
 */
public final class StateUpdater implements O3.c_2 {
    public final int mode;

    public final ActionRequest obj;

    public final int expectedSeconds;

    /**
     * The order of the arguments is (request, expected, mode). FunctionAdapter takes (request,
     * mode).
     */
    public StateUpdater(ActionRequest request, int expected, int mode) {
        this.mode = mode;
        this.obj = request;
        this.expectedSeconds = expected;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                ProcessStatus status = (ProcessStatus) p1;
                // A null status is replaced by a new ProcessStatus for the request's code.
                ProcessStatus base = status == null ? new ProcessStatus(this.obj.code, null, 0, 0, 0L, null, 0L, 2046) : status;
                // Mode 0 puts expectedSeconds in the third copyWith argument.
                return ProcessStatus.copyWith(base,null, expectedSeconds, System.currentTimeMillis(),0,null,0L,null,1995);
            }
            default: {
                ProcessStatus status = (ProcessStatus) p1;
                ProcessStatus base = status == null ? new ProcessStatus(this.obj.code, null, 0, 0, 0L, null, 0L, 2046) : status;
                // Every other mode puts it in the fifth argument and zeroes the third.
                return ProcessStatus.copyWith(base,null,0, System.currentTimeMillis(),expectedSeconds,null,0L,null,1999);
            }
        }
    }
}
