/*
 * Validates a volume UUID in the uppercase "XXXX-XXXX" hex form and makes sure the app's files
 * directory exists on that volume. It returns gecersiz for a null or malformed UUID, yok when
 * /storage/<uuid> is not a directory, var if the directory exists, acildi if it was created, and
 * hata otherwise.
 */
package app.torvetro.arac.gosterge;

import java.io.File;
import java.util.regex.Pattern;

public abstract class StorageVolumeHelper { public static final Pattern VOLUME_UUID_PATTERN = Pattern.compile("[0-9A-F]{4}-[0-9A-F]{4}");
    public static String prepareStorage(String uuid) { File storage = new File("/storage"); String result = "hata"; if (uuid == null || !VOLUME_UUID_PATTERN.matcher(uuid).matches()) result = "gecersiz";
    else { File volume = new File(storage, uuid); if (!volume.isDirectory()) result = "yok"; else { File logs = new File(volume, "Android/data/app.torvetro.arac/files"); if (logs.isDirectory()) result = "var"; else try { if (logs.mkdirs() || logs.isDirectory()) result = "acildi"; } catch (SecurityException ignored) {} } }
    return result; }
}
