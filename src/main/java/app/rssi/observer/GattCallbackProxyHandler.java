/*
 * Answers calls made on the IBluetoothGattCallback proxy. asBinder returns the RssiCallbackStub,
 * so the service talks to that binder. hashCode, equals and toString use identity, and every other
 * method returns null.
 */
package app.rssi.observer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Backs the dynamic IBluetoothGattCallback proxy with the binder stub.
public final class GattCallbackProxyHandler implements InvocationHandler {
    public final RssiCallbackStub callbackStub;

    public GattCallbackProxyHandler(RssiCallbackStub rssiCallbackStub) {
        this.callbackStub = rssiCallbackStub;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("asBinder")) {
            return this.callbackStub;
        }
        if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        }
        if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        if (name.equals("toString")) {
            return "TorvetroRssiGozlemi";
        }
        // Other callback methods do nothing here, because remote calls reach
        // RssiCallbackStub.onTransact rather than the proxy.
        return null;
    }
}
