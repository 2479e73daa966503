/*
 * Function1 that copies a ProcessStatus, or a new one for the rule's code if the status is null,
 * and stamps it with the current time. It writes expectedSeconds into the field chosen by mode:
 * mode 0 writes it into step, any other mode into the sixth constructor argument.
 */
package app.automation;

/**
 * Status updates for an {@link AutomationRule}; {@code mode} selects which field gets the value.
 */
public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final AutomationRule obj;

    public final int expectedSeconds;

    public StateUpdater(AutomationRule request, int expected, int mode) {
        this.mode = mode;
        this.obj = request;
        this.expectedSeconds = expected;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                ProcessStatus status = (ProcessStatus) p1;
                ProcessStatus base = status == null ? new ProcessStatus(this.obj.code) : status;
                return new ProcessStatus(base.code, base.outcome, expectedSeconds, base.total, System.currentTimeMillis(), 0, base.target, base.kind, base.detail, base.source, base.startedMs);
            }
            default: {
                ProcessStatus status = (ProcessStatus) p1;
                ProcessStatus base = status == null ? new ProcessStatus(this.obj.code) : status;
                // FunctionAdapter mode 3 builds this updater with mode 1, so a retry delay lands
                // in this field. The transforms in FunctionAdapter modes 0 to 2 reset the same
                // field to 0.
                return new ProcessStatus(base.code, base.outcome, base.step, base.total, System.currentTimeMillis(), expectedSeconds, base.target, base.kind, base.detail, base.source, base.startedMs);
            }
        }
    }
}
