package app.torvetro.arac.gosterge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Reads and writes secure settings through the shell's settings command. */
public final class AccessBackend {
    public String get(String key) throws IOException, InterruptedException {
        String value = run("/system/bin/settings", "get", "secure", key).trim();
        return value.equals("null") ? "" : value;
    }

    public void put(String key, String value) throws IOException, InterruptedException {
        if (value.isEmpty()) run("/system/bin/settings", "delete", "secure", key);
        else run("/system/bin/settings", "put", "secure", key, value);
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            if (!process.waitFor(4, TimeUnit.SECONDS)) throw new IOException("settings zaman aşımı");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0 && out.size() < 16_384) out.write(buffer, 0, read);
            }
            if (process.exitValue() != 0) throw new IOException("settings reddedildi");
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            process.destroy();
        }
    }
}
