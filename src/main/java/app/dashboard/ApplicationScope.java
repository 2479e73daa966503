package app.dashboard;

import app.context.ContextUtils;
import app.coroutines.Delay;
import app.coroutines.JobHandle;
import app.scheduling.IoDispatcher;
import app.scope.AppFlowStore;

public abstract class ApplicationScope {
    public static final AppFlowStore scope;

    public static volatile boolean initialized;

    static {
        // A supervisor job keeps one failing child from cancelling the others. All work runs on
        // the IO dispatcher.
        JobHandle job = Delay.supervisorJob();
        scope = Delay.scopeOf(ContextUtils.combineContext(job, IoDispatcher.INSTANCE));
    }
}
