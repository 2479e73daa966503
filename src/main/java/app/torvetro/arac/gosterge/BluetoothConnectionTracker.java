/*
 * Decides whether a given Bluetooth device is connected by combining several sources. LabelSorter
 * handles broadcasts on a private handler thread, and BluetoothServiceListener delivers proxies
 * for profiles 11 and 16. The other sources are a reflective OEM device list and the device's
 * reflected isConnected. start or start2 creates the thread, the receiver and the proxy requests;
 * queryConnection checks the sources in a fixed order; close tears everything down. generation is
 * incremented on each start and close, so callbacks created for an earlier session are ignored.
 * The methods shown here and the listener callbacks all lock on the tracker.
 */
package app.torvetro.arac.gosterge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.torvetro.arac.gosterge.Responses.ResponseMessage;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * profiles is keyed by profile number, and lastSeen and connectedSince are keyed by device
 * address. queryConnection reads lastSeen but never writes it. connectedSince holds the
 * elapsed-realtime moment when queryConnection first judged a link to be up.
 */
public final class BluetoothConnectionTracker implements AutoCloseable { public final HashMap<Integer, BluetoothProfile> profiles = new HashMap<>(); public OemEventContext context; public LabelSorter receiver; public HandlerThread handlerThread;
    public boolean started; public boolean receiverRegistered; public long generation; public long changeCount; public final HashMap<String, Long> lastSeen = new HashMap<>(); public final HashMap<String, Long> connectedSince = new HashMap<>();
    /** Counts the link changes the receiver (LabelSorter) sees; GostergeJob compares it around an RSSI read. */
    public long version;
    /** GostergeJob's connection question: queryConnection's answer (first: TRUE/FALSE/null, second: source tag). */
    public final synchronized ResponseMessage query(BluetoothAdapter adapter, BluetoothDevice device) { return queryConnection(adapter, device); }
    /** The context BluetoothScanner.setState hands over (under this lock); start() tracks through it. */
    public OemEventContext eventContext;
    /** BluetoothScanner's entry: takes the handed-over context while stopped, then starts as start2. */
    public final synchronized void start() { if (!this.started && this.eventContext != null) this.context = this.eventContext; start2(); }
    public final synchronized void start2() {
        // Does nothing without a context or when already started. The incremented generation is
        // captured by the receiver and the listener created below.
        if (this.context == null || this.started) return; this.started = true; long id = ++this.generation;
        // Each start gets a new handler thread, and close quits it.
        this.handlerThread = new HandlerThread("torvetro-bluetooth-olay"); this.handlerThread.start(); Handler handler = new Handler(this.handlerThread.getLooper());
        this.receiver = new LabelSorter(this, id); BluetoothServiceListener listener = new BluetoothServiceListener(this, id); IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"android.bluetooth.adapter.action.STATE_CHANGED", "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED", "android.bluetooth.device.action.ACL_CONNECTED", "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.BOND_STATE_CHANGED", "com.byd.bluetooth.connection", "android.bluetooth.headsetclient.profile.action.CONNECTION_STATE_CHANGED", "android.bluetooth.a2dp-sink.profile.action.CONNECTION_STATE_CHANGED"})
            filter.addAction(action);
        // A failed registration is swallowed and receiverRegistered stays false, so close will not
        // try to unregister.
        try { this.context.registerReceiver(this.receiver, filter, null, handler); this.receiverRegistered = true; } catch (Exception ignored) {}
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (int profile : new int[]{11, 16}) {
                // Proxies arrive later, in BluetoothServiceListener, so profiles can still be
                // empty for the first queries after start.
                try { adapter.getProfileProxy(new BluetoothBindingContext(this.context, handler), listener, profile); } catch (Exception ignored) {}
            }
        }
    }
    /**
     * Checks run in this order: no adapter gives null, adapter off gives FALSE, and no device
     * gives null. After that, a match in the OEM list or in any profile proxy returns TRUE at
     * once.
     */
    public final synchronized ResponseMessage queryConnection(BluetoothAdapter adapter, BluetoothDevice device) {
        if (adapter == null) return new ResponseMessage(null, 22, "adapterYok");
        // Turning the adapter off forgets every connection start time, so the 3000 ms wait
        // restarts after a reconnect.
        if (!adapter.isEnabled()) { this.connectedSince.clear(); return new ResponseMessage(Boolean.FALSE, 22, "adapterKapali"); }
        if (device == null) return new ResponseMessage(null, 22, "eslesmeYok");
        String address = device.getAddress(); Boolean reflectedConnected = null; StringBuilder source = new StringBuilder(); boolean known = false; int readProfiles = 0;
        // Any reflection failure leaves reflectedConnected null, which means unknown rather than
        // disconnected.
        try { Object value = BluetoothDevice.class.getMethod("isConnected", new Class[0]).invoke(device, new Object[0]); if (value instanceof Boolean) { reflectedConnected = (Boolean) value; } } catch (Exception ignored) {}
        long now = SystemClock.elapsedRealtime(); Long lastSeen = this.lastSeen.get(address); Long aclSince;
        // A start time is kept when the device reports connected, or when it cannot say but
        // lastSeen has an entry. It is taken from lastSeen unless that lies in the future,
        // otherwise from now. An explicit FALSE drops it.
        if (Boolean.TRUE.equals(reflectedConnected) || (reflectedConnected == null && lastSeen != null)) { aclSince = this.connectedSince.get(address);
            if (aclSince == null) { aclSince = lastSeen != null && lastSeen.longValue() <= now ? lastSeen.longValue() : now; this.connectedSince.put(address, aclSince); } }
        else { aclSince = null; this.connectedSince.remove(address); }
        try { Method getConnected = BluetoothAdapter.class.getMethod("getConnectDevices", new Class[0]); Object value = getConnected.invoke(adapter, new Object[0]);
            // A readable OEM list makes the answer known even when the list is empty.
            if (value instanceof Iterable) { known = true; source.append("oem "); for (Object object : (Iterable) value) {
                if (object instanceof BluetoothDevice) { BluetoothDevice other = (BluetoothDevice) object; if (address.equals(other.getAddress())) return new ResponseMessage(Boolean.TRUE, 22, "oem"); } } } }
        catch (Exception ignored) {}
        for (Map.Entry<Integer, BluetoothProfile> entry : this.profiles.entrySet()) {
            try {
                for (Object object : entry.getValue().getConnectedDevices()) {
                    if (object instanceof BluetoothDevice) { BluetoothDevice other = (BluetoothDevice) object; if (address.equals(other.getAddress())) return new ResponseMessage(Boolean.TRUE, 22, "profil" + entry.getKey()); } }
                // readProfiles counts only proxies whose device list was read without throwing.
                readProfiles++; source.append("profil").append(entry.getKey()).append(' ');
            } catch (Exception ignored) {}
        }
        if (reflectedConnected != null) { known = true; source.append("cihaz"); }
        // A link up for 3000 ms or more counts as connected. For example, a start at 10000 and now
        // at 12500 gives 2500, so the result is not yet TRUE and " kisaAcl" is added to the
        // source.
        if (aclSince != null) { if (now - aclSince.longValue() >= 3000L) return new ResponseMessage(Boolean.TRUE, 22, reflectedConnected != null ? "cihaz" : "acl");
            known = true; source.append(" kisaAcl"); }
        // Both profile proxies answered without listing the device
        if (readProfiles == 2) known = true;
        // The result is FALSE with the trimmed list of sources read, for example "oem cihaz", or
        // null with "okunamadi" when nothing could be read.
        return new ResponseMessage(known ? Boolean.FALSE : null, 22, known ? source.toString().trim() : "okunamadi");
    }
    @Override
    public final synchronized void close() { if (this.receiverRegistered && this.context != null) try { this.context.unregisterReceiver(this.receiver); } catch (Exception ignored) {} this.receiverRegistered = false; this.started = false; this.generation++; this.lastSeen.clear(); this.connectedSince.clear(); this.changeCount++; BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) { for (Map.Entry<Integer, BluetoothProfile> entry : this.profiles.entrySet()) {
            try { adapter.closeProfileProxy(entry.getKey(), entry.getValue()); } catch (Exception ignored) {} } }
        this.profiles.clear(); this.receiver = null;
        // quitSafely lets messages already queued on the thread finish before it stops.
        if (this.handlerThread != null) { this.handlerThread.quitSafely(); this.handlerThread = null; }
    }
}
