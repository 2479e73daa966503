/*
 * Keeps the locals of a suspended NetworkMonitor.monitor call, namely worker, network, the
 * connected flag and the ConnectivityManager, along with its resume label. On resume,
 * invokeSuspend stores the result and calls monitor again with this object.
 */
package app.sync;

import android.net.ConnectivityManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectivityContinuation extends ContinuationImpl {
    public final NetworkMonitor owner;
    public CommandWorker worker;
    public Object result;
    public int label;
    public NetworkWatcher network;
    public boolean connected;
    public ConnectivityManager connectivity;

    public ConnectivityContinuation(NetworkMonitor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Under Kotlin's coroutine convention, the set high bit marks this continuation as one
        // being resumed rather than passed in fresh.
        label |= 0x80000000;
        return owner.monitor(null, this);
    }
}
