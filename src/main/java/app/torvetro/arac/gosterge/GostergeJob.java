/*
 * Runs one of several background tasks chosen by kind. Kind 0 runs a kadran task, 1 runs kirp, 2
 * shows the soft keyboard for an address field, 3 runs a string task, and 4 runs procBekle. Any
 * other kind reads Bluetooth for a BluetoothScanner: it lists bonded phones and builds one reading
 * per requested address. It then measures the signal of one connected device per round and reuses
 * recent signals for the others. Finally it stores the JSON result in the scanner and clears its
 * scanning flag, even if reading fails.
 */
package app.torvetro.arac.gosterge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rssi.observer.BluetoothRssiObserver;
import util.ValuePair;

/** Tür koduna göre kadran, kırpma, klavye, süreç bekleme ve Bluetooth okuma
 *  işlerinden birini yürütür. */
public final class GostergeJob implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public GostergeJob(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The fields are filled crosswise: encoded goes into secondary and commandId into primary. run
     * passes (secondary, primary), so runStringTask gets them back as (encoded, commandId).
     */
    public GostergeJob(String encoded, String commandId) {
        kind = 3;
        secondary = encoded;
        primary = commandId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { GostergeMain.runKadranIs((GostergeMain.KadranIs) primary, (String) secondary); break; }
            case 1: { kirp((MirrorView) primary, (MirrorCrop) secondary); break; }
            case 2: {
                NavigationPanel panel = (NavigationPanel) primary;
                // The keyboard is shown only while the panel is still open and in editing mode;
                // otherwise the task does nothing.
                if (!panel.closed && panel.editing) {
                    View field = (AddressEditText) secondary;
                    field.requestFocus();
                    field.getContext().getSystemService(InputMethodManager.class).showSoftInput(field, 1);
                }
                break;
            }
            case 3: GostergeMain.runStringTask((String) secondary, (String) primary); break;
            case 4: procBekle((Sl7CaptureManager) primary, (Process) secondary); break;
            default: {
                BluetoothScanner scanner = (BluetoothScanner) primary;
                ArrayList<String> addresses = (ArrayList<String>) secondary;
                JSONObject result = new JSONObject();
                try {
                    // With no adapter or Bluetooth off, enabled is false. No bonded devices are
                    // listed, and every reading keeps the code "bluetoothKapali".
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    boolean enabled = adapter != null && adapter.isEnabled();
                    JSONArray phones = new JSONArray();
                    HashMap<String, BluetoothDevice> devices = new HashMap<>();
                    if (enabled) {
                        // phones lists every bonded device, with "Telefon" when the name is null,
                        // while devices keeps only the bonded devices whose address was requested.
                        for (BluetoothDevice device : adapter.getBondedDevices()) {
                            phones.put(new JSONObject().put("adres", device.getAddress())
                                    .put("ad", device.getName() == null ? "Telefon" : device.getName()));
                            if (addresses.contains(device.getAddress())) {
                                devices.put(device.getAddress(), device);
                            }
                        }
                    }
                    // The cache version is read before measuring and compared after readRssi, so a
                    // connection change during the read can be detected.
                    long version;
                    synchronized (scanner.cache) {
                        version = scanner.cache.version;
                    }
                    ArrayList<JSONObject> readings = new ArrayList<>();
                    ArrayList<JSONObject> linked = new ArrayList<>();
                    for (String address : addresses) {
                        JSONObject reading = new JSONObject().put("adres", address)
                                .put("bluetooth", enabled)
                                .put("kod", enabled ? "telefonYok" : "bluetoothKapali");
                        BluetoothDevice device = devices.get(address);
                        // query returns (connected flag or null, source). A null flag means the
                        // state is unknown, which makes "baglantiBiliniyor" false while "bagli"
                        // stays false.
                        ValuePair state = scanner.cache.query(adapter, device);
                        boolean connected = Boolean.TRUE.equals((Boolean) state.first);
                        reading.put("bagli", connected)
                                .put("baglantiBiliniyor", (Boolean) state.first != null)
                                .put("baglantiKaynak", (String) state.second);
                        // Only a requested address that is also bonded moves past the default
                        // code, to "olculuyor" if connected or "baglantiYok" if not.
                        if (device != null) {
                            reading.put("kod", connected ? "olculuyor" : "baglantiYok");
                        }
                        if (connected) {
                            linked.add(reading);
                        } else {
                            // Dropping the stored signal of a disconnected device keeps an old
                            // value from being shown again after it reconnects.
                            scanner.signalTimes.remove(address);
                        }
                        readings.add(reading);
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (!linked.isEmpty()) {
                        // Her turda bağlı cihazlardan yalnızca biri sırayla ölçülür.
                        JSONObject current = linked.get(Math.floorMod(scanner.rotationIndex++, linked.size()));
                        String address = current.getString("adres");
                        if (scanner.connection == null) {
                            // The observer is opened lazily and reused across rounds. Every path
                            // that ends without a usable signal, or that finds no connected
                            // device, closes it and nulls it.
                            scanner.connection = BluetoothRssiObserver.open();
                        }
                        Integer signal = scanner.connection.readRssi(address);
                        long versionAfter;
                        synchronized (scanner.cache) {
                            versionAfter = scanner.cache.version;
                        }
                        // Ölçüm sırasında bağlantı durumu değiştiyse değer geçersiz sayılır.
                        if (version != versionAfter
                                || !Boolean.TRUE.equals((Boolean) scanner.cache.query(adapter, devices.get(address)).first)) {
                            current.put("baglantiBiliniyor", false);
                            signal = null;
                        }
                        // A failed or invalidated read clears the stored value, sets an explicit
                        // null "sinyal", and closes the observer, so the next round opens a fresh
                        // one.
                        if (signal == null) {
                            scanner.signalTimes.remove(address);
                            current.put("kod", "olcumYok").put("sinyal", JSONObject.NULL);
                            scanner.connection.close();
                            scanner.connection = null;
                        } else {
                            scanner.signalTimes.put(address, new long[]{signal.intValue(), SystemClock.elapsedRealtime()});
                        }
                        // The other connected devices show their last signal if it was stored
                        // within 3000 ms of now. An entry at 10000 shows at now 12500 but not at
                        // 13100. The device just measured also passes, because its time was taken
                        // after now.
                        for (JSONObject reading : linked) {
                            if (reading == current && signal == null) {
                                continue;
                            }
                            long[] entry = scanner.signalTimes.get(reading.getString("adres"));
                            if (entry != null && now - entry[1] <= 3000L) {
                                reading.put("sinyal", (int) entry[0]).put("kod", "olculdu");
                            }
                        }
                    } else {
                        BluetoothRssiObserver connection = scanner.connection;
                        if (connection != null) {
                            connection.close();
                            scanner.connection = null;
                        }
                    }
                    JSONArray readingsArray = new JSONArray();
                    for (JSONObject reading : readings) {
                        readingsArray.put(reading);
                    }
                    result.put("olcumler", readingsArray);
                    // The first reading's fields are copied to the top level; "sinyal" is copied
                    // only when the reading has one.
                    JSONObject first = readings.isEmpty() ? null : readings.get(0);
                    if (first != null) {
                        String[] keys = {"adres", "bluetooth", "kod", "bagli", "baglantiBiliniyor",
                                "baglantiKaynak", "sinyal"};
                        for (String key : keys) {
                            if (first.has(key)) {
                                result.put(key, first.get(key));
                            }
                        }
                    }
                    // With no requested addresses, the top-level fields come from a query without
                    // a device, and "adres" is "".
                    if (first == null) {
                        ValuePair state = scanner.cache.query(adapter, null);
                        result.put("adres", "").put("bluetooth", enabled)
                                .put("kod", enabled ? "telefonYok" : "bluetoothKapali")
                                .put("bagli", Boolean.TRUE.equals((Boolean) state.first))
                                .put("baglantiBiliniyor", (Boolean) state.first != null)
                                .put("baglantiKaynak", (String) state.second);
                    }
                    result.put("telefonlar", phones);
                } catch (Exception e) {
                    try {
                        // Top-level fields set before the failure stay in place; only the
                        // per-address list is removed, and "telefonlar" may be missing.
                        result.put("kod", "okunamadi").put("baglantiBiliniyor", false).remove("olcumler");
                    } catch (Exception ignored) {
                    }
                    BluetoothRssiObserver connection = scanner.connection;
                    if (connection != null) {
                        connection.close();
                        scanner.connection = null;
                    }
                } finally {
                    try {
                        // The stamp is added in every case, including after a failure, to the
                        // result and to each per-address reading.
                        long stamp = SystemClock.elapsedRealtime();
                        result.put("zaman", stamp);
                        JSONArray stamped = result.optJSONArray("olcumler");
                        if (stamped != null) {
                            for (int index = 0; index < stamped.length(); index++) {
                                stamped.getJSONObject(index).put("zaman", stamp);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    synchronized (scanner) {
                        // Kapatıldıysa ya da adresler değiştiyse sonuç atılır.
                        if (!scanner.closed && scanner.addresses.equals(addresses)) {
                            // If the result is discarded, the observer is closed here, because
                            // readSnapshot leaves it open while a scan runs.
                            scanner.snapshot = result;
                        } else {
                            BluetoothRssiObserver connection = scanner.connection;
                            if (connection != null) {
                                connection.close();
                                scanner.connection = null;
                            }
                        }
                        // scanning is always cleared; without this, readSnapshot would never queue
                        // another scan.
                        scanner.scanning = false;
                    }
                }
                break;
            }
        }
    }

    /**
     * Waits up to 2000 ms for the process. If it has not exited, it is killed forcibly and given
     * up to 1000 ms more. code ends as 0 only when the process exited within the first wait, and
     * as 1 after a timeout or an interrupt.
     */
    private static void procBekle(Sl7CaptureManager manager, Process process) {
        int code = 1;
        try {
            if (!process.waitFor(2000, TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
                process.waitFor(1000, TimeUnit.MILLISECONDS);
            } else {
                code = 0;
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
        }
        // captureCount gets -2 if the process is still alive, otherwise its exit value.
        // captureFailures gets code, and stoppedAtMillis gets the current elapsed-realtime time.
        manager.captureCount.set(process.isAlive() ? -2 : process.exitValue());
        manager.captureFailures.set(code);
        manager.stoppedAtMillis.set(SystemClock.elapsedRealtime());
    }

    /**
     * Does nothing without a frame handle. On success it increments channelState.count under that
     * object's monitor. On any exception it reports the error under the tag "kirp", resets the
     * frame, and posts a follow-up task to the view's handler.
     */
    private static void kirp(MirrorView view, MirrorCrop crop) {
        FrameHandle handle = view.frameHandle;
        if (handle == null) return;
        try {
            DeviceDiagnostics.transact(handle.remote, 14, new RunState(view, crop, 0)).recycle();
            ChannelState state = view.channelState;
            synchronized (state) {
                state.count++;
            }
        } catch (Exception e) {
            view.reportError(e, "kirp");
            view.resetFrame();
            view.handler.post(new GaugeActionTask(view, 3));
        }
    }
}
