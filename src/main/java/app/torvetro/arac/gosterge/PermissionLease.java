package app.torvetro.arac.gosterge;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The car permissions the helper grants the app for one session. The lease file names the helper
 * pid; the helper touches renewFile on every request, and the watcher revokes when it goes stale.
 */
public final class PermissionLease {
    private static final String PACKAGE = "app.torvetro.arac";
    private static final String[] PERMISSIONS = {
            "android.permission.BYDAUTO_AC_SET", "android.permission.BYDAUTO_ADAS_SET",
            "android.permission.BYDAUTO_AUDIO_SET", "android.permission.BYDAUTO_BODYWORK_SET",
            "android.permission.BYDAUTO_CHARGING_SET", "android.permission.BYDAUTO_ENERGY_SET",
            "android.permission.BYDAUTO_ENGINE_SET", "android.permission.BYDAUTO_LIGHT_SET",
            "android.permission.BYDAUTO_SETTING_SET",
    };
    private static final File LEASE = new File("/data/local/tmp/torvetro-gosterge-izin.lease");
    public static final File renewFile = new File("/data/local/tmp/torvetro-gosterge-izin.renew");

    private PermissionLease() {
    }

    /** Grants each permission and records the lease; the answer maps each to whether it took. */
    public static synchronized JSONObject grant(Context context, int uid, int pid)
            throws IOException, InterruptedException, JSONException {
        JSONObject granted = new JSONObject();
        JSONArray held = new JSONArray();
        for (String permission : PERMISSIONS) {
            boolean ok = pm("grant", permission);
            granted.put(permission.substring(permission.lastIndexOf('.') + 1), ok);
            if (ok) held.put(permission);
        }
        JSONObject lease = new JSONObject().put("pid", pid).put("uid", uid).put("izinler", held);
        try (FileOutputStream out = new FileOutputStream(LEASE)) {
            out.write(lease.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!renewFile.exists()) renewFile.createNewFile();
        renewFile.setLastModified(System.currentTimeMillis());
        return granted;
    }

    /** Takes back what the lease of pid granted; -1 takes back any lease left behind. */
    public static synchronized void revoke(Context context, int pid)
            throws IOException, InterruptedException, JSONException {
        JSONObject lease = current();
        if (lease == null || (pid != -1 && lease.optInt("pid") != pid)) return;
        JSONArray held = lease.optJSONArray("izinler");
        for (int i = 0; held != null && i < held.length(); i++) pm("revoke", held.getString(i));
        LEASE.delete();
        renewFile.delete();
    }

    /** The lease in force, or null. */
    public static synchronized JSONObject current() throws IOException, JSONException {
        if (!LEASE.exists()) return null;
        return new JSONObject(new String(Files.readAllBytes(LEASE.toPath()), StandardCharsets.UTF_8));
    }

    private static boolean pm(String verb, String permission) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("/system/bin/pm", verb, PACKAGE, permission)
                .redirectErrorStream(true).start();
        try {
            return process.waitFor(4, TimeUnit.SECONDS) && process.exitValue() == 0;
        } finally {
            process.destroy();
        }
    }
}
