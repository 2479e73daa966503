package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * A job that is executed and may return a result.
 */
public interface ProjectionJob {
    /**
     * Implementations may block and call through reflection or binders, so callers must handle
     * every listed checked exception.
     */
    Object execute() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException,
            NoSuchMethodException, InvocationTargetException,
            ExecutionException, TimeoutException;

    /** The name KadranCommand gives execute(): it overrides this one and execute() hands on to it. */
    default Object compute() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException,
            NoSuchMethodException, InvocationTargetException,
            ExecutionException, TimeoutException {
        return execute();
    }
}
