/*
 * Builds one shared coroutine scope at class load, from a job made by Delay.supervisorJob combined
 * with the IO dispatcher; initialized is a volatile flag whose writes are seen across threads.
 */
package app.dashboard;

import app.context.ContextUtils;
import app.coroutines.Delay;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public abstract class ApplicationScope {
    public static final CoroutineScope scope;

    public static volatile boolean initialized;

    static {
        CompletableJob job = Delay.supervisorJob();
        scope = Delay.scopeOf(ContextUtils.combineContext(job, Dispatchers.getIO()));
    }
}
