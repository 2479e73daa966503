/*
 * Wraps the tracker's context so that Bluetooth profile-proxy binds deliver their
 * ServiceConnection callbacks on the tracker's handler thread. It returns itself as its own
 * application context, so a caller that binds through getApplicationContext still reaches these
 * overrides.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.UserHandle;

import java.lang.reflect.Method;

public final class BluetoothBindingContext extends ContextWrapper { public final Handler handler; public BluetoothBindingContext(OemEventContext base, Handler handler) { super(base); this.handler = handler; }
    @Override
    public final Context getApplicationContext() { return this; }
    @Override
    public final boolean bindService(Intent intent, ServiceConnection conn, int flags) { return bindService(intent, flags, new BluetoothExecutor(this), conn); }
    @Override
    public final boolean bindServiceAsUser(Intent intent, ServiceConnection conn, int flags, UserHandle user) {
        // Uses the hidden Handler overload on the innermost base context so callbacks arrive on our thread
        try { Context base = getBaseContext(); while (base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        Method method = Context.class.getDeclaredMethod("bindServiceAsUser", Intent.class, ServiceConnection.class, Integer.TYPE, Handler.class, UserHandle.class);
        return ((Boolean) method.invoke(base, intent, conn, Integer.valueOf(flags), this.handler, user)).booleanValue();
        } catch (Exception e) { return android.os.Process.myUserHandle().equals(user) && bindService(intent, conn, flags); } }
}
