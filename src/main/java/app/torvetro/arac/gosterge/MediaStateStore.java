/*
 * Keeps the last media title, kind and time written to a JSON file, and decides on each
 * saveMediaInfo call whether the incoming media object is fresh and well-formed enough to write. A
 * valid update goes to a temporary file first and is then moved over the target atomically.
 * Anything rejected or failing goes through reset, which clears the fields and deletes both files,
 * while state holds a short code for the outcome. Every method synchronizes on the instance, so
 * the fields and files change together.
 */
package app.torvetro.arac.gosterge;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;

/**
 * Stores the title of the currently playing media and writes it to the shared
 * JSON file 'torvetro-medya.json', which the patched cluster QML polls.
 */
public final class MediaStateStore {
    public static final MediaStateStore DEFAULT = new MediaStateStore(new File("/storage/emulated/0/.cluster/torvetro-medya.json"));

    public final File file;
    public final File tempFile;
    public String title = "";
    public String kind = "";
    public long timestamp;
    public String state = "kapali";

    public MediaStateStore(File metadataFile) {
        this.file = metadataFile;
        // The temporary file is a sibling in the same directory, so the atomic move stays within
        // one file system.
        tempFile = new File(metadataFile.getPath() + ".yaziliyor");
    }

    public final synchronized String getState() {
        return state;
    }

    public final synchronized void reset(String state) {
        title = "";
        kind = "";
        timestamp = 0;
        boolean fileGone = !file.exists() || file.delete();
        boolean tempGone = !tempFile.exists() || tempFile.delete();
        // If either delete fails, state becomes silinemedi instead of the requested code; the
        // fields stay cleared either way.
        this.state = fileGone && tempGone ? state : "silinemedi";
    }

    public final synchronized void saveMediaInfo(boolean enabled, JSONObject media, long now) {
        Object timeValue = media == null ? null : media.opt("zaman");
        Object titleValue = media == null ? null : media.opt("baslik");
        String kindValue = media == null ? "" : media.optString("kip", "");
        long mediaTime = timeValue instanceof Number ? ((Number) timeValue).longValue() : 0;
        String mediaTitle = titleValue instanceof String ? ((String) titleValue).trim() : "";
        // Accepts only version 2 data stamped within the last 4000 ms, with a title of at most 256
        // chars and no control characters. The kind must be oturum, or oem with an empty title.
        // For example, with now 10000 a zaman of 7000 passes, while 5000 or 10500 fails.
        boolean mediaSourceActive = media != null && media.optInt("surum") == 2 && mediaTime > 0 && now - mediaTime >= 0 && now - mediaTime <= 4000
                && titleValue instanceof String && mediaTitle.length() <= 256
                && (kindValue.equals("oturum") || kindValue.equals("oem") && mediaTitle.isEmpty())
                && mediaTitle.codePoints().noneMatch(new ControlCharFilter());
        // Reject titles with unpaired surrogates
        if (mediaSourceActive) {
            for (int index = 0; index < mediaTitle.length(); index++) {
                char ch = mediaTitle.charAt(index);
                if (Character.isHighSurrogate(ch)) {
                    index++;
                    if (index >= mediaTitle.length() || !Character.isLowSurrogate(mediaTitle.charAt(index))) {
                        mediaSourceActive = false;
                        break;
                    }
                } else if (Character.isLowSurrogate(ch)) {
                    mediaSourceActive = false;
                    break;
                }
            }
        }
        if (enabled && mediaSourceActive) {
            // The same kind and title stamped less than 2000 ms after the stored time is skipped.
            // The file is therefore rewritten only once the new stamp is 2000 ms or more past the
            // stored one.
            if (kindValue.equals(kind) && mediaTitle.equals(title) && mediaTime >= timestamp && mediaTime - timestamp < 2000) {
                return;
            }
            // Data older than what was last written clears the file instead of rolling it back.
            if (mediaTime < timestamp) {
                reset("eskiVeri");
                return;
            }
            try {
                File parent = file.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("klasör yok");
                }
                JSONObject payload = new JSONObject()
                        .put("surum", 2)
                        .put("zaman", mediaTime)
                        .put("kip", kindValue)
                        .put("baslik", mediaTitle);
                Files.write(tempFile.toPath(), payload.toString().getBytes(StandardCharsets.UTF_8));
                Files.move(tempFile.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                title = mediaTitle;
                kind = kindValue;
                timestamp = mediaTime;
                state = "yazildi";
            } catch (Exception e) {
                reset("hata");
            }
        } else {
            reset(enabled ? "kaynakYok" : "kapali");
        }
    }
}
