/*
 * Reads the signal strength of a remote Bluetooth device by calling hidden IBluetoothGatt methods
 * through reflection, with the answers arriving on a hand-built binder callback. connect() finds
 * the system GATT interface. The constructor registers a GATT client and blocks until
 * RssiCallbackStub reports the client id. readRssi() then sends one read at a time and waits on a
 * latch that the stub releases. The fields guarded by lock are shared with the binder thread that
 * runs the stub, and a timeout or failure closes the observer for good, which unregisters the
 * client.
 */
package app.rssi.observer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelUuid;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BluetoothRssiObserver implements AutoCloseable {
    public final Object gatt;
    public final Method readRemoteRssiMethod;
    public final Method unregisterClientMethod;
    public final Object lock = new Object();
    /**
     * The stub's registration callback counts this down once, whether or not registration
     * succeeded, and the constructor waits on it for at most three seconds.
     */
    public final CountDownLatch registeredLatch = new CountDownLatch(1);
    /**
     * Set by the stub only when registration succeeds with a positive id; 0 means not registered
     * or already closed.
     */
    public int clientId;
    /**
     * The latch of the read in progress, or null when none is pending; the stub releases it on a
     * matching answer, and close() releases it to wake a waiting reader.
     */
    public CountDownLatch readLatch;
    public String address;
    /**
     * The answer for the current address, or null when the read was rejected, was out of range or
     * was cut short by close().
     */
    public Integer rssi;
    public boolean closed;

    public BluetoothRssiObserver(Object gatt) throws ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        this.gatt = gatt;
        Class<?> gattClass = Class.forName("android.bluetooth.IBluetoothGatt");
        Class<?> callbackClass = Class.forName("android.bluetooth.IBluetoothGattCallback");
        Class<?> stubClass = Class.forName("android.bluetooth.IBluetoothGattCallback$Stub");
        // Transaction codes of the hidden callback interface
        Field registeredField = stubClass.getDeclaredField("TRANSACTION_onClientRegistered");
        registeredField.setAccessible(true);
        // Both codes are static fields, so they are read with a null receiver; the stub matches
        // incoming transaction codes against them.
        int onClientRegisteredCode = registeredField.getInt(null);
        Field rssiField = stubClass.getDeclaredField("TRANSACTION_onReadRemoteRssi");
        rssiField.setAccessible(true);
        int onReadRemoteRssiCode = rssiField.getInt(null);
        this.readRemoteRssiMethod = gattClass.getMethod("readRemoteRssi", new Class[]{Integer.TYPE, String.class});
        this.unregisterClientMethod = gattClass.getMethod("unregisterClient", new Class[]{Integer.TYPE});
        RssiCallbackStub callback = new RssiCallbackStub(this, onClientRegisteredCode, onReadRemoteRssiCode);
        Object callbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class[]{callbackClass}, new GattCallbackProxyHandler(callback));
        // The service sees the proxy as the callback, and its asBinder hands back this stub;
        // attaching the proxy lets the stub answer local interface queries with it.
        callback.attachInterface((IInterface) callbackProxy, "android.bluetooth.IBluetoothGattCallback");
        try {
            // A fresh random UUID serves as the app id, so each observer registers as its own
            // client.
            gattClass.getMethod("registerClient", new Class[]{ParcelUuid.class, callbackClass}).invoke(gatt, new Object[]{new ParcelUuid(UUID.randomUUID()), callbackProxy});
            if (!this.registeredLatch.await(3L, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Bluetooth kayıt zaman aşımı");
            }
            // clientId is read under lock because the binder thread writes it.
            synchronized (this.lock) {
                if (this.clientId == 0) {
                    throw new IllegalStateException("Bluetooth kayıt reddedildi");
                }
            }
        } catch (Exception e) {
            // close() unregisters a client whose id has already arrived, and it marks the object
            // closed so the stub releases a registration that comes in later.
            close();
            throw e;
        }
    }

    /** GostergeJob's name for connect(): opens an observer on the system Bluetooth service. */
    public static BluetoothRssiObserver open() throws ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        return connect();
    }

    public static BluetoothRssiObserver connect() throws ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Refuses before touching any service unless the process runs as uid 2000, the Android
        // shell user.
        if (android.os.Process.myUid() != 2000) {
            throw new SecurityException("Yalnız shell gözlemi");
        }
        // Fetches the bluetooth_manager binder through the hidden ServiceManager, wraps it as
        // IBluetoothManager and asks it for the GATT interface; a null result ends in
        // IllegalStateException.
        Object service = Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{String.class}).invoke(null, new Object[]{"bluetooth_manager"});
        Object manager = Class.forName("android.bluetooth.IBluetoothManager$Stub").getMethod("asInterface", new Class[]{IBinder.class}).invoke(null, new Object[]{service});
        Object gatt = Class.forName("android.bluetooth.IBluetoothManager").getMethod("getBluetoothGatt", new Class[0]).invoke(manager, new Object[0]);
        if (gatt != null) {
            return new BluetoothRssiObserver(gatt);
        }
        throw new IllegalStateException("Bluetooth servisi yok");
    }

    /**
     * The instance monitor allows only one read at a time, because address, rssi and readLatch
     * describe a single request; returns the reported value, or null on timeout or a rejected
     * answer.
     */
    public final synchronized Integer readRssi(String address) throws IllegalAccessException, InterruptedException, InvocationTargetException {
        Integer result;
        int clientId;
        if (address != null) {
            // Accepts only six colon-separated hex pairs in either case, such as
            // aa:BB:01:23:45:67; null and every other form fall through to
            // IllegalArgumentException.
            if (address.matches("(?i)[0-9a-f]{2}(:[0-9a-f]{2}){5}")) {
                CountDownLatch latch = new CountDownLatch(1);
                synchronized (this.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("Bluetooth gözlemi kapalı");
                    }
                    // The request is published before readRemoteRssi is invoked, so an answer that
                    // arrives early on the binder thread still finds the address and the latch.
                    this.address = address;
                    this.rssi = null;
                    this.readLatch = latch;
                    clientId = this.clientId;
                }
                try {
                    this.readRemoteRssiMethod.invoke(this.gatt, new Object[]{Integer.valueOf(clientId), address});
                    // No answer in time: the observer is given up
                    if (!latch.await(3L, TimeUnit.SECONDS)) {
                        close();
                        return null;
                    }
                    // close() can also release the latch, and in that case rssi has already been
                    // cleared to null.
                    synchronized (this.lock) {
                        result = this.rssi;
                    }
                    return result;
                } catch (Exception e) {
                    close();
                    throw e;
                } finally {
                    // The request is cleared in every outcome, so the stub ignores a late answer
                    // for this address.
                    synchronized (this.lock) {
                        this.address = null;
                        this.readLatch = null;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Bluetooth adresi geçersiz");
    }

    @Override
    public final void close() {
        int clientId;
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            clientId = this.clientId;
            this.clientId = 0;
            this.rssi = null;
            this.address = null;
            CountDownLatch latch = this.readLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
        if (clientId > 0) {
            try {
                this.unregisterClientMethod.invoke(this.gatt, new Object[]{Integer.valueOf(clientId)});
            } catch (Exception ignored) {
            }
        }
    }
}
