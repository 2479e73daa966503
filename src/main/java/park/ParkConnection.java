package park;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The park link GostergeMain keeps open while the app asks for it: a CPU wake lock and, when the
 * request asks for "wifi", a Wi-Fi lock, both held by the shell identity. refresh reports what
 * is held.
 */
public final class ParkConnection {
    private final PowerManager.WakeLock cpu;
    private final WifiManager.WifiLock wifi;

    public ParkConnection(Context context) {
        PowerManager power = context.getSystemService(PowerManager.class);
        cpu = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Torvetro:Park");
        cpu.setReferenceCounted(false);
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        wifi = wifiManager == null ? null
                : wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Torvetro:Park");
        if (wifi != null) wifi.setReferenceCounted(false);
    }

    /** Takes or renews what the request asks for and reports it ("kod" acik, or eksik when a lock is missing). */
    public JSONObject refresh(JSONObject request) throws JSONException {
        // Each request renews the CPU hold for 40 seconds, so a silent app lets it lapse.
        cpu.acquire(40_000L);
        boolean wantWifi = request.optBoolean("wifi", false);
        if (wifi != null) {
            if (wantWifi && !wifi.isHeld()) wifi.acquire();
            if (!wantWifi && wifi.isHeld()) wifi.release();
        }
        boolean cpuHeld = cpu.isHeld();
        boolean wifiHeld = wifi != null && wifi.isHeld();
        boolean complete = cpuHeld && (!wantWifi || wifiHeld);
        return new JSONObject().put("kod", complete ? "acik" : "eksik").put("cpu", cpuHeld)
                .put("wifi", wifiHeld).put("tamParkDogrulandi", complete);
    }

    public void close() {
        if (cpu.isHeld()) cpu.release();
        if (wifi != null && wifi.isHeld()) wifi.release();
    }
}
