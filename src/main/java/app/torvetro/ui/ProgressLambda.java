/*
 * Wraps a ProcessStatus as a no-argument function. With flags 0 it returns progress as step over
 * total; with any other value it reports completion of the status code to AppRepository and
 * returns Unit.
 */
package app.torvetro.ui;

import app.automation.AppRepository;
import app.automation.ProcessStatus;

public final class ProgressLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int flags;
    public final ProcessStatus palette;

    public ProgressLambda(ProcessStatus processStatus, int i) {
        this.flags = i;
        this.palette = processStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.flags) {
            case 0:
                ProcessStatus processStatus = this.palette;
                int total = processStatus.total;
                // A total of zero or less yields 0 rather than dividing by it; step 3 of total 4
                // gives 0.75, and nothing here caps a step above total.
                return Float.valueOf(total > 0 ? (float) processStatus.step / total : 0.0f);
            default:
                AppRepository.INSTANCE.reportCompletion(this.palette.code);
                return kotlin.Unit.INSTANCE;
        }
    }
}
