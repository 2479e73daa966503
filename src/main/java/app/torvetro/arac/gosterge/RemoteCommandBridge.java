/*
 * Declares three operations an implementation provides: bekle takes a sleep time in milliseconds,
 * fission returns an int array, and gonder takes a command id. Each declares the checked
 * exceptions its callers must handle.
 */
package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface RemoteCommandBridge {
    void bekle(long sleepMs) throws InterruptedException;

    int[] fission() throws IOException, InterruptedException, ExecutionException, TimeoutException;

    void gonder(int commandId) throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException;
}
