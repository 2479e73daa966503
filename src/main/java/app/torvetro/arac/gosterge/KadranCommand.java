/*
 * Carries one payload for GostergeMain. Through calis, kind 0 passes it as a String to runCommand
 * and any other kind passes it as a JSONObject to applySettings. Through execute and compute it
 * always goes as a String to queryCommand, whatever the kind.
 */
package app.torvetro.arac.gosterge;

import android.os.RemoteException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class KadranCommand implements GostergeMain.KadranIs, ProjectionJob { public final int kind; public final Object payload;
    @Override
    public final Object compute() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException { return GostergeMain.queryCommand((String) this.payload); }
    @Override
    public final void calis() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException {
        switch (this.kind) {
            case 0: GostergeMain.runCommand((String) this.payload); return;
            default: GostergeMain.applySettings((JSONObject) this.payload); return;
        } }
    /**
     * The payload must match the type the chosen path casts to, or a ClassCastException is thrown
     * when the job runs. For example, a JSONObject with mode 0 fails in calis.
     */
    public KadranCommand(Object payload, int mode) { this.kind = mode; this.payload = payload; }
    /** ProjectionJob's entry (ProjectionLockUtil.runWithFileLock): the op's state, as compute() reads it. */
    @Override
    public final Object execute() throws RemoteException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException, ExecutionException, TimeoutException { return compute(); }
}
