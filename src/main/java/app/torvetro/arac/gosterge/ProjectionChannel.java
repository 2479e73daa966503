/*
 * Declares ekran, which returns an int array; bekle, which takes a long timeout; and gonder, which
 * takes an int key. Each may throw the listed checked exceptions.
 */
package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface ProjectionChannel {

    int[] ekran() throws IOException, InterruptedException, ExecutionException, TimeoutException;

    void bekle(long timeout) throws IOException, InterruptedException;

    void gonder(int key) throws RemoteException, IOException,
        ClassNotFoundException, IllegalAccessException, InterruptedException,
        NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException;
}
