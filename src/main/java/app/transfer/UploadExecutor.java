/*
 * One shared pool of at most one thread that exits after 30 idle seconds. Its SynchronousQueue
 * means a task submitted while the thread is busy is rejected.
 */
package app.transfer;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class UploadExecutor {

    public static final ThreadPoolExecutor uploadExecutor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(3));
}
