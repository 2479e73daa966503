/*
 * Declares ac, an action that may throw a wide set of checked exceptions, the void method
 * bydyeDon, and four boolean state queries.
 */
package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface GaugeStateListener {
    void ac() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException;
    void bydyeDon();
    boolean geriDonusBekliyor();
    boolean secimKipinde();
    boolean yerinde();
    boolean uygulamaKipi();
}
