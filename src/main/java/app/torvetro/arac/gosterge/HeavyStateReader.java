package app.torvetro.arac.gosterge;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A process's output read off the caller's thread (TaskDisplayHelper.dumpDisplay): the same reads
 * as ProcessOutputTask of the same kind (kind 1: standard output as UTF-8, capped).
 */
public final class HeavyStateReader implements Callable {
    public final ProcessOutputTask task;

    public HeavyStateReader(Process process, int kind) {
        this.task = new ProcessOutputTask(process, kind);
    }

    @Override
    public final Object call() throws IOException {
        return task.call();
    }
}
