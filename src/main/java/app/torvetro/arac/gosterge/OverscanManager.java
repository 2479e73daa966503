package app.torvetro.arac.gosterge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Bottom overscan of the default display, set through the window manager service (hidden API,
 * reached by reflection from the shell helper). The overscan this helper sets is saved in a file so
 * that a later run knows it is its own and can take it back.
 */
public final class OverscanManager {
    private static final File SAVED = new File("/data/local/tmp/torvetro-overscan");

    private OverscanManager() {
    }

    private static Object windowManagerService() throws Exception {
        return Class.forName("android.view.WindowManagerGlobal").getMethod("getWindowManagerService").invoke(null);
    }

    private static Method setOverscanMethod(Object service) throws NoSuchMethodException {
        return service.getClass().getMethod("setOverscan", int.class, int.class, int.class, int.class, int.class);
    }

    /** True when the platform still has display overscan (setOverscan and DisplayInfo.overscanBottom). */
    public static boolean isOverscanSupported() {
        try {
            setOverscanMethod(windowManagerService());
            Class.forName("android.view.DisplayInfo").getField("overscanBottom");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The default display's DisplayInfo (fields overscanLeft/Top/Right/Bottom). */
    public static Object getDisplayInfo() throws Exception {
        Class<?> global = Class.forName("android.hardware.display.DisplayManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        return global.getMethod("getDisplayInfo", int.class).invoke(instance, 0);
    }

    /** The bottom overscan this helper set and saved, or null when none of ours is in force. */
    public static Integer readSavedOverscan() {
        if (!SAVED.isFile()) return null;
        try (FileInputStream in = new FileInputStream(SAVED)) {
            byte[] bytes = new byte[32];
            int n = in.read(bytes);
            return n <= 0 ? null : Integer.valueOf(new String(bytes, 0, n, StandardCharsets.UTF_8).trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets a bottom overscan of bottom px and saves it; nothing when it is already in force. */
    public static void applyOverscan(int bottom) {
        Integer saved = readSavedOverscan();
        if (saved != null && saved == bottom) return;
        try {
            Object service = windowManagerService();
            setOverscanMethod(service).invoke(service, 0, 0, 0, 0, bottom);
            try (FileOutputStream out = new FileOutputStream(SAVED)) {
                out.write(String.valueOf(bottom).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
        }
    }

    /** Takes back the overscan this helper set; another source's overscan is left alone. */
    public static void clearOverscan() {
        if (readSavedOverscan() == null) return;
        try {
            Object service = windowManagerService();
            setOverscanMethod(service).invoke(service, 0, 0, 0, 0, 0);
            SAVED.delete();
        } catch (Throwable ignored) {
        }
    }

    private static final String[] SIDES = {"overscanLeft", "overscanTop", "overscanRight", "overscanBottom"};

    /** True when every overscan side of displayInfo (a DisplayInfo, see getDisplayInfo) is 0. */
    public static boolean isOverscanZero(Object displayInfo) throws Exception {
        Class<?> type = displayInfo.getClass();
        for (String side : SIDES) {
            if (type.getField(side).getInt(displayInfo) != 0) return false;
        }
        return true;
    }

    /**
     * The default display's overscan now in force as "left,top,right,bottom" px, whoever set it; null
     * when none is set or the platform has no overscan.
     */
    public static String currentOverscan() throws Exception {
        if (!isOverscanSupported()) return null;
        Object info = getDisplayInfo();
        if (isOverscanZero(info)) return null;
        Class<?> type = info.getClass();
        StringBuilder value = new StringBuilder();
        for (String side : SIDES) {
            if (value.length() > 0) value.append(',');
            value.append(type.getField(side).getInt(info));
        }
        return value.toString();
    }

    /** Runs the shell's "wm overscan <argument>" ("reset" or "left,top,right,bottom") and waits for it. */
    public static void runWmOverscan(String argument) throws java.io.IOException, InterruptedException {
        Process process = new ProcessBuilder("/system/bin/wm", "overscan", argument).redirectErrorStream(true).start();
        try {
            if (!process.waitFor(2, java.util.concurrent.TimeUnit.SECONDS)) throw new java.io.IOException("wm overscan zaman aşımı");
            if (process.exitValue() != 0) throw new java.io.IOException("wm overscan " + process.exitValue());
        } finally {
            process.destroy();
        }
    }
}
