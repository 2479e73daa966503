package app.torvetro.arac.gosterge;

import app.kayit.RecordingHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Kadran şeridinin gösterge teması (ProjectionStartTask): göstergenin QML sayfaları kaynak
 * paketinden (Qt RCC) okunur, aktarım için yamanır (RccQmlPatcher, QmlMusicPatcher) ve paketteki
 * yollarıyla [translateDir] altına yazılır; rollback onları kaldırır.
 * Guessed (no line of the tree names them): the theme folder, in the ".cluster" folder the cluster
 * shares with the app (MediaStateStore's music file), the bundle beside it as "kadran.rcc", and
 * which choice drives which patch (fullscreen: the header; landscape: the media row and the OK lamp).
 */
public final class DashThemeInstaller {
    /** Yamalı sayfaların klasörü. */
    public static File translateDir = new File("/storage/emulated/0/.cluster/tema");
    /** true after a failed install or rollback (ProjectionStartTask). */
    public static volatile boolean ready;
    /** The failed task's source; after an install the patch parts it applied, comma-joined. */
    public static volatile String notes = "";
    /** "yuklu" after an install, "kapali" after a rollback, the failure text after a failure. */
    public static volatile String state = "kapali";
    /** true while a task runs (its starter sets it, the task clears it). */
    public static volatile boolean busy;
    /** Set by every finished task. */
    public static volatile boolean forced;

    private DashThemeInstaller() {
    }

    /** Patches the cluster's pages from its bundle and puts them in the theme folder. */
    public static synchronized void install(boolean landscape, boolean fullscreen) throws IOException {
        File bundle = new File(translateDir.getParentFile(), "kadran.rcc");
        if (!bundle.isFile()) throw new IOException("desteklenmiyor:paket");
        LinkedHashMap<String, TranslateEntry> pages;
        try (RandomAccessFile file = new RandomAccessFile(bundle, "r")) {
            pages = RccQmlPatcher.readRccEntries(new RecordingHelper(file, 26), new PathFilter(1));
        }
        if (pages.isEmpty()) throw new IOException("desteklenmiyor:sayfa");
        LinkedHashSet<String> parts = new LinkedHashSet<>();
        LinkedHashMap<String, String> patched = new LinkedHashMap<>();
        for (Map.Entry<String, TranslateEntry> page : pages.entrySet()) {
            String path = page.getKey();
            String text = new String(contents(page.getValue()), StandardCharsets.UTF_8);
            app.recording.ChannelPolicy result;
            switch (path.substring(path.indexOf('/') + 1)) {
                case "cluster.qml":
                    result = RccQmlPatcher.patchMainLayout(text, fullscreen);
                    break;
                case "WarinLightLayout.qml":
                    result = RccQmlPatcher.patchSpeedSignLayout(text, landscape);
                    break;
                default:
                    // alwaysDisplay/MediaInfo.qml: the title from the app's music file, then the row's scale.
                    result = RccQmlPatcher.patchMediaLayout(QmlMusicPatcher.patch(text), landscape);
                    parts.add("muzik");
                    break;
            }
            parts.addAll(result.getActiveKinds());
            patched.put(path, result.getLockedKey());
        }
        // Every page is patched before any is written, so a refused page leaves the folder as it was.
        for (Map.Entry<String, String> page : patched.entrySet()) {
            File target = new File(translateDir, page.getKey());
            File temp = new File(target.getPath() + ".yaziliyor");
            if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
                throw new IOException("tema klasörü açılamadı");
            }
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(page.getValue().getBytes(StandardCharsets.UTF_8));
            }
            if (!temp.renameTo(target)) throw new IOException("tema yazılamadı");
        }
        notes = String.join(",", parts);
        state = "yuklu";
    }

    /** Removes the patched pages: the cluster falls back to its own theme. */
    public static synchronized void rollback() throws IOException {
        delete(translateDir);
        notes = "";
        state = "kapali";
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        if (file.exists() && !file.delete()) throw new IOException("tema silinemedi: " + file.getName());
    }

    /** The page's bytes: zlib data (flag 0x01) follows a 4-byte length; zstd (0x04) is not read here. */
    private static byte[] contents(TranslateEntry entry) throws IOException {
        if ((entry.flags & 0x04) != 0) throw new IOException("desteklenmiyor:zstd");
        if ((entry.flags & 0x01) == 0) return entry.data;
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(entry.data, 4, entry.data.length - 4);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("RCC verisi bozuk");
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IOException("RCC verisi bozuk", e);
        } finally {
            inflater.end();
        }
    }
}
