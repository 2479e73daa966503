/*
 * Supplies Bluetooth readings without blocking the caller. readSnapshot returns the last stored
 * JSON result at once. At most once per interval, and only while no scan is running, it queues a
 * GostergeJob of kind 5 on a single background thread. That job writes its result back into
 * snapshot under this object's monitor and clears scanning, and it drops the result if the scanner
 * was closed or the address list changed meanwhile. This object's monitor guards addresses,
 * snapshot, scanning and closed, while the cache's own monitor guards its version and event
 * context.
 */
package app.torvetro.arac.gosterge;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rssi.observer.BluetoothRssiObserver;

/** Eşleşmiş telefonları ve bağlı cihazların sinyalini arka planda okur. */
public final class BluetoothScanner implements AutoCloseable {
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor(new DaemonThreadFactory(9));
    public final BluetoothConnectionTracker cache = new BluetoothConnectionTracker();
    /**
     * Maps an address to {signal, elapsed-realtime time of that reading}; only the background job
     * reads and writes it.
     */
    public final HashMap<String, long[]> signalTimes = new HashMap<>();
    public BluetoothRssiObserver connection;
    public ArrayList<String> addresses = new ArrayList<>();
    public JSONObject snapshot = new JSONObject();
    public boolean scanning;
    public long lastScanTime;
    /**
     * Advanced once per scan round that has connected devices, to pick which one gets measured.
     */
    public int rotationIndex;
    public boolean closed;

    @Override
    public final synchronized void close() {
        closed = true;
        addresses = new ArrayList<>();
        snapshot = new JSONObject();
        cache.close();
        // The connection is closed but not nulled here; after closed is set, readSnapshot returns
        // an empty object on every call.
        if (connection != null) connection.close();
        executor.shutdownNow();
    }

    public final void setState(OemEventContext state) {
        synchronized (cache) {
            cache.eventContext = state;
        }
    }

    /** UI thread'i bloklamaz; yeni kimlik kısa süre boş görünür. */
    public final synchronized JSONObject readSnapshot(JSONObject config) {
        if (closed) return new JSONObject();
        if (config == null || !config.optBoolean("etkin")) {
            addresses = new ArrayList<>();
            snapshot = new JSONObject();
            cache.close();
            // The connection is closed here only when no scan is running, because a running job
            // still uses it and closes it itself once it sees the address list changed.
            if (!scanning && connection != null) {
                connection.close();
                connection = null;
            }
            return snapshot;
        }
        cache.start();
        ArrayList<String> requested = parseAddresses(config);
        // One malformed address rejects the whole config: an empty object is returned and no state
        // changes.
        if (requested == null) return new JSONObject();
        if (!requested.equals(addresses)) {
            addresses = requested;
            // The list is replaced, not mutated, so the list a queued job holds stays unchanged
            // and its later equals check can detect the switch.
            snapshot = new JSONObject();
        }
        long now = SystemClock.elapsedRealtime();
        // The interval is clamped to 150–1000 ms, default 400: "aralik" 50 gives 150, and 5000
        // gives 1000.
        long interval = Math.max(150, Math.min(1000, config.optInt("aralik", 400)));
        if (scanning || now - lastScanTime < interval) return snapshot;
        scanning = true;
        lastScanTime = now;
        ArrayList<String> roster = addresses;
        executor.submit(new GostergeJob(this, 5, roster));
        return snapshot;
    }

    public static ArrayList<String> parseAddresses(JSONObject config) {
        ArrayList<String> raw = new ArrayList<>();
        JSONArray list = config.optJSONArray("adresler");
        if (list == null) {
            String one = config.optString("adres", "");
            if (!one.isEmpty()) raw.add(one);
        } else for (int i = 0; i < list.length(); i++) raw.add(list.optString(i, ""));
        ArrayList<String> result = new ArrayList<>();
        for (String address : raw) {
            // Only uppercase hex pairs joined by colons pass. Checking goes on past the third kept
            // entry, so a bad later entry still rejects everything, while duplicates and entries
            // beyond three are silently dropped.
            if (!address.matches("[0-9A-F]{2}(:[0-9A-F]{2}){5}")) return null;
            if (!result.contains(address) && result.size() < 3) result.add(address);
        }
        return result;
    }
}
