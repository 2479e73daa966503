/*
 * Runs generator tasks one at a time on a single background thread and counts each submission. The
 * count goes up before the task is queued, so it also covers tasks that have not run yet.
 */
package app.support;

import app.transfer.DispatchTask2;
import app.transfer.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundRunner {

    public static final AtomicInteger submittedCount = new AtomicInteger();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(9));

    public static void submitGenerator(String str, kotlin.jvm.functions.Function0 generator) {
        submittedCount.incrementAndGet();
        executor.execute(new DispatchTask2(str, generator));
    }
}
