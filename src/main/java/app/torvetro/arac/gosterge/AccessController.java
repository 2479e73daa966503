package app.torvetro.arac.gosterge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the app's accessibility service in the enabled list while the helper runs. apply adds it
 * when it is missing and remembers which helper pid did so; revoke takes it out again for that pid.
 */
public final class AccessController {
    static final String SERVICE = "app.torvetro.arac/app.torvetro.arac.servis.TorvetroErisimServisi";
    private static final File OWNER = new File("/data/local/tmp/torvetro-gosterge-erisim.owner");

    private final AccessStatus list;
    private final AccessStatus master;
    private final AccessBackend backend;
    private long lastEnabledMs;
    private int recoveries;

    public AccessController(AccessStatus list, AccessStatus master, AccessBackend backend) {
        this.list = list;
        this.master = master;
        this.backend = backend;
    }

    /** Turns the service on if needed; the result's etkin is true once both settings name it. */
    public JSONObject apply(int pid) throws IOException, InterruptedException, JSONException {
        List<String> services = split(backend.get(list.key));
        boolean attached = services.contains(SERVICE);
        boolean waiting = false;
        if (!attached || !"1".equals(backend.get(master.key))) {
            if (!attached) services.add(SERVICE);
            backend.put(list.key, String.join(":", services));
            backend.put(master.key, "1");
            try (FileOutputStream out = new FileOutputStream(OWNER)) {
                out.write(Integer.toString(pid).getBytes(StandardCharsets.UTF_8));
            }
            lastEnabledMs = System.currentTimeMillis();
            recoveries++;
            waiting = true;
        }
        boolean enabled = split(backend.get(list.key)).contains(SERVICE) && "1".equals(backend.get(master.key));
        return new JSONObject().put("etkin", enabled).put("sonMs", lastEnabledMs).put("kurtarma", recoveries)
                .put("takili", attached).put("bekliyor", waiting);
    }

    /** Removes the service only when the given pid added it. */
    public void revoke(int pid) throws IOException, InterruptedException {
        if (!OWNER.exists()) return;
        String owner = new String(Files.readAllBytes(OWNER.toPath()), StandardCharsets.UTF_8).trim();
        if (!owner.equals(Integer.toString(pid))) return;
        List<String> services = split(backend.get(list.key));
        if (services.remove(SERVICE)) backend.put(list.key, String.join(":", services));
        OWNER.delete();
    }

    private static List<String> split(String value) {
        List<String> out = new ArrayList<>();
        for (String part : value.isEmpty() ? new String[0] : value.split(":")) {
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }
}
