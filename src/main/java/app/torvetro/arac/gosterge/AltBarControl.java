package app.torvetro.arac.gosterge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which helper process has the app's bar switched on. The record lives in a file so the watcher
 * process can clear it when its helper dies; "geri" is accepted only from the owner.
 */
public final class AltBarControl {
    private static final File OWNER = new File("/data/local/tmp/torvetro-gosterge-cubuk.owner");
    /** uptimeMillis of the last injected back key. */
    public static volatile long lastBackMs;

    private AltBarControl() {
    }

    /** Switches the bar on for pid or off; returns whether it is on. */
    public static synchronized boolean enable(int pid, boolean on) throws IOException {
        if (!on) {
            reset(pid);
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(OWNER)) {
            out.write(Integer.toString(pid).getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    /** Clears the bar when pid owns it; -1 clears whatever an earlier helper left. */
    public static synchronized void reset(int pid) throws IOException {
        Integer owner = owner();
        if (owner != null && (pid == -1 || owner == pid)) OWNER.delete();
    }

    /** {"pid": owner} while the bar is on, else null. */
    public static synchronized JSONObject status() throws IOException, JSONException {
        Integer owner = owner();
        return owner == null ? null : new JSONObject().put("pid", owner);
    }

    /** Called by the watcher every second; once the watched helper is gone its bar is cleared. */
    public static void guard(int pid, boolean gone) throws IOException {
        if (gone) reset(pid);
    }

    private static Integer owner() throws IOException {
        if (!OWNER.exists()) return null;
        try {
            return Integer.valueOf(new String(Files.readAllBytes(OWNER.toPath()), StandardCharsets.UTF_8).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
