/*
 * Derives the system UI state of the current window stack from the text of "dumpsys window
 * visible-apps". updateImmersiveState runs the dump at most once a second and parses it with
 * findFocusedWindow, findAppWindow and extractWindowBlock. It publishes the results into shared
 * static fields, which the getters and isFocusedFullScreen read back. Window identities travel as
 * strings with a leading space, the form findFocusedWindow produces. extractWindowBlock strips
 * that space and containsPackageWindow relies on it.
 */
package app.torvetro.arac.gosterge;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DisplayStateMonitor {
    /**
     * Flags of which at least one must appear in the app window's sysui or vsysui lines before
     * immersive or notFullscreen can be set.
     */
    public static final HashSet hiddenNavFlags = new HashSet<>(Arrays.asList("HIDE_NAVIGATION", "IMMERSIVE", "IMMERSIVE_STICKY"));
    /**
     * When the other app window belongs to one of these packages, navHidden is set even without
     * layout flags.
     */
    public static final HashSet mapsPackages = new HashSet<>(Arrays.asList("com.google.android.apps.maps", "app.revanced.android.apps.maps"));
    /**
     * Results of the last refresh; a failed dump resets immersive, navHidden and notFullscreen to
     * false.
     */
    public static boolean immersive;
    public static boolean navHidden;
    public static boolean notFullscreen;
    /**
     * Holds the buildFocusSummary text, or "hata:" followed by the exception class name when the
     * last refresh failed.
     */
    public static String focusSummary = "";
    public static String focusedPackage = "";
    /**
     * Content inset bounds of the app window, or -1 when the window or its "Cur insets" line is
     * missing; a failed refresh leaves them as they were.
     */
    public static int contentBottom = -1;
    public static int contentTop = -1;
    /**
     * Left, top, right and bottom from the app window's mFrame line, or null when none was found.
     */
    public static int[] windowFrame = null;
    /**
     * Empty when there is no other app window or that window holds focus; otherwise "alt" or
     * "sis", as set in updateImmersiveState.
     */
    public static String navMode = "";
    public static String appPackage = "";
    /**
     * elapsedRealtime of the last refresh attempt, used to throttle dumps to one per 1000 ms.
     */
    public static long lastCheckTime = 0;
    /**
     * Group 1 is the top and group 2 the bottom of content=[l,t][r,b]; for example
     * content=[0,48][1920,1032] gives 48 and 1032.
     */
    public static final Pattern insetsPattern = Pattern.compile("Cur insets:.*?content=\\[-?\\d+,(-?\\d+)\\]\\[-?\\d+,(-?\\d+)\\]");
    public static final Pattern framePattern = Pattern.compile("mFrame=\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]");
    /**
     * Captures the text inside Window{...} on each "Window #N" header line.
     */
    public static final Pattern windowPattern = Pattern.compile("Window #\\d+ Window\\{([^}]*)\\}:");
    public static final Pattern typePattern = Pattern.compile(" ty=(\\w+)");
    public static final Pattern displayIdPattern = Pattern.compile("mDisplayId=(\\d+)");

    /**
     * Collects every whitespace-separated token from the sysui= and vsysui= lines of the window
     * chosen by findAppWindow, which excludes this app's package. The result is null when there is
     * no such window, so a focused own window counts as having no flags. A closing brace becomes a
     * space, so "sysui=A B}" yields A and B.
     */
    public static HashSet parseSystemUiFlags(String str) {
        String extractWindowBlock2 = extractWindowBlock(str, findAppWindow(str, "app.torvetro.arac"));
        if (extractWindowBlock2 == null) {
            return null;
        }
        HashSet hashSet = new HashSet();
        for (String split3 : extractWindowBlock2.split("\n")) {
            String trim = split3.trim();
            String substring;
            if (trim.startsWith("sysui=")) {
                substring = trim.substring(6);
            } else {
                substring = trim.startsWith("vsysui=") ? trim.substring(7) : null;
            }
            if (substring != null) {
                for (String str2 : substring.replace("}", " ").trim().split("\\s+")) {
                    if (!str2.isEmpty()) {
                        hashSet.add(str2);
                    }
                }
            }
        }
        return hashSet;
    }

    /**
     * Returns the dump text from the "Window{id}:" header up to the next "Window #" header or the
     * end of the dump. The id arrives with the leading space that substring(1) drops. A null id or
     * a missing header gives null.
     */
    public static String extractWindowBlock(String str, String str2) {
        if (str2 == null) {
            return null;
        }
        int indexOf = str.indexOf("Window{" + str2.substring(1) + "}:");
        if (indexOf < 0) {
            return null;
        }
        int indexOf2 = str.indexOf("Window #", indexOf + 1);
        return str.substring(indexOf, indexOf2 < 0 ? str.length() : indexOf2);
    }

    /**
     * Runs dumpsys with stderr merged into stdout and decodes the output as UTF-8, reading in
     * 8192-byte chunks. After 400000 bytes are buffered, the next chunk is dropped and reading
     * stops. The process then gets two seconds to exit, or an IOException is thrown. The finally
     * block destroys the process on every path.
     */
    public static String readVisibleAppsDump() throws IOException, InterruptedException {
        Process start = new ProcessBuilder("/system/bin/dumpsys", "window", "visible-apps").redirectErrorStream(true).start();
        try {
            InputStream inputStream = start.getInputStream();
            String str;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = inputStream.read(bArr);
                    // Reading stops at end of stream or once the size cap is reached
                    if (read > 0 && byteArrayOutputStream.size() < 400000) {
                        byteArrayOutputStream.write(bArr, 0, read);
                        continue;
                    }
                    if (!start.waitFor(2L, TimeUnit.SECONDS)) {
                        throw new IOException("zamanAsimi");
                    }
                    str = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
                    break;
                }
            } catch (Throwable th) {
                // On failure the stream is closed, any close error is attached as suppressed, and
                // the original error is rethrown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                }
                throw th;
            }
            inputStream.close();
            return str;
        } finally {
            start.destroy();
        }
    }

    /**
     * True when the package appears as " pkg/", as " pkg}" or as the final token, so "a.b" does
     * not match " a.bc/x". A null package gives false, which is how findAppWindow(..., null) turns
     * off exclusion.
     */
    public static boolean containsPackageWindow(String str, String str2) {
        return str2 != null && (str.contains(new StringBuilder().append(" ").append(str2).append("/").toString()) || str.contains(new StringBuilder().append(" ").append(str2).append("}").toString()) || str.endsWith(" ".concat(str2)));
    }

    public static String getFocusSummary() {
        return focusSummary;
    }

    /**
     * Builds "pkg sysui: F1 F2 ..." for the focused window, cut to 200 characters, or returns
     * "odakYok" when nothing is focused. pkg is the last space-separated token cut before '/', and
     * each flag goes through abbreviateFlag. For example, " ab u0 pkg.a/pkg.a.Main" with the line
     * "sysui=LAYOUT_HIDE_NAVIGATION}" gives "pkg.a sysui: LAYOUT_HIDE_NAV".
     */
    public static String buildFocusSummary(String str) {
        String extractWindowBlock;
        String focusedWindow = findFocusedWindow(str);
        if (focusedWindow == null) {
            return "odakYok";
        }
        String trim = focusedWindow.trim();
        int lastIndexOf = trim.lastIndexOf(32);
        if (lastIndexOf >= 0) {
            trim = trim.substring(lastIndexOf + 1);
        }
        int indexOf3 = trim.indexOf(47);
        if (indexOf3 > 0) {
            trim = trim.substring(0, indexOf3);
        }
        StringBuilder stringBuilder = new StringBuilder(trim);
        String extractWindowBlock2 = extractWindowBlock(str, findFocusedWindow(str));
        if (extractWindowBlock2 != null) {
            for (String split : extractWindowBlock2.split("\n")) {
                trim = split.trim();
                if (trim.startsWith("sysui=")) {
                    extractWindowBlock = "sysui";
                } else {
                    extractWindowBlock = trim.startsWith("vsysui=") ? "vsysui" : null;
                }
                if (extractWindowBlock != null) {
                    stringBuilder.append(' ').append(extractWindowBlock).append(':');
                    // Skips the prefix and its '=' (length + 1) before splitting the flags.
                    for (String str3 : trim.substring(extractWindowBlock.length() + 1).replace("}", " ").trim().split("\\s+")) {
                        if (!str3.isEmpty()) {
                            stringBuilder.append(' ');
                            stringBuilder.append(abbreviateFlag(str3));
                        }
                    }
                }
            }
        }
        return stringBuilder.length() > 200 ? stringBuilder.substring(0, 200) : stringBuilder.toString();
    }

    /**
     * Picks the application window on screen. That is the focused window when its block has
     * ty=BASE_APPLICATION or no ty= at all. Otherwise it is the first BASE_APPLICATION window in
     * dump order on the focused window's display. Returns null when nothing is focused, nothing
     * matches, or the chosen window belongs to the package str2; a null str2 excludes nothing.
     */
    public static String findAppWindow(String str, String str2) {
        String focusedWindow = findFocusedWindow(str);
        String str3 = null;
        if (focusedWindow == null || containsPackageWindow(focusedWindow, str2)) {
            return null;
        }
        String extractWindowBlock = extractWindowBlock(str, focusedWindow);
        if (extractWindowBlock != null) {
            Matcher typeMatcher = typePattern.matcher(extractWindowBlock);
            if (!typeMatcher.find() || typeMatcher.group(1).equals("BASE_APPLICATION")) {
                return focusedWindow;
            }
        }
        int parseInt;
        Matcher displayMatcher;
        // A focused window with no block, or with no mDisplayId, is treated as being on display 0.
        if (extractWindowBlock != null && (displayMatcher = displayIdPattern.matcher(extractWindowBlock)).find()) {
            parseInt = Integer.parseInt(displayMatcher.group(1));
        } else {
            parseInt = 0;
        }
        // The focused window is not an application window: look for one on the same display
        Matcher matcher = windowPattern.matcher(str);
        String str4;
        while (true) {
            if (!matcher.find()) {
                str4 = null;
                break;
            }
            // Rebuilds the leading-space form that extractWindowBlock and containsPackageWindow
            // expect.
            str4 = " " + matcher.group(1);
            extractWindowBlock = extractWindowBlock(str, str4);
            if (extractWindowBlock == null) {
                continue;
            }
            Matcher candidateType = typePattern.matcher(extractWindowBlock);
            if (!candidateType.find() || !candidateType.group(1).equals("BASE_APPLICATION")) {
                continue;
            }
            Matcher candidateDisplay = displayIdPattern.matcher(extractWindowBlock);
            int parseInt2 = candidateDisplay.find() ? Integer.parseInt(candidateDisplay.group(1)) : 0;
            if (parseInt2 == parseInt) {
                break;
            }
        }
        // If the first matching window belongs to the excluded package, the result is null and no
        // later window is tried.
        if (!(str4 == null || containsPackageWindow(str4, str2))) {
            str3 = str4;
        }
        return str3;
    }

    /**
     * Returns the text between the first non-empty "mCurrentFocus=Window{" (21 characters long)
     * and its closing brace, prefixed with a space. Empty braces move the search on to the next
     * marker. A marker with no closing brace ends the search with null.
     */
    public static String findFocusedWindow(String str) {
        int indexOf = str.indexOf("mCurrentFocus=Window{");
        while (indexOf >= 0) {
            indexOf += 21;
            int indexOf2 = str.indexOf(125, indexOf);
            if (indexOf2 < 0) {
                return null;
            }
            String substring = str.substring(indexOf, indexOf2);
            if (!substring.isEmpty()) {
                return " " + substring;
            }
            indexOf = str.indexOf("mCurrentFocus=Window{", indexOf2);
        }
        return null;
    }

    /**
     * Refreshes every static field from a single dump and returns immersive. Calls within 1000 ms
     * of the last attempt return the cached value without running dumpsys. lastCheckTime is set
     * before the dump, so a failing dump is also retried at most once a second.
     */
    public static boolean updateImmersiveState() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastCheckTime < 1000) {
            return immersive;
        }
        lastCheckTime = elapsedRealtime;
        try {
            String readVisibleAppsDump = readVisibleAppsDump();
            int i2 = 0;
            int i3 = -1;
            HashSet parseSystemUiFlags = parseSystemUiFlags(readVisibleAppsDump);
            boolean z = false;
            if (parseSystemUiFlags != null) {
                Iterator it = hiddenNavFlags.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (parseSystemUiFlags.contains((String) it.next())) {
                        z = true;
                        break;
                    }
                }
            }
            // z is true only for a non-null flag set that has a hidden-navigation flag; immersive
            // additionally needs FULLSCREEN.
            immersive = z && parseSystemUiFlags.contains("FULLSCREEN");
            HashSet parseSystemUiFlags2 = parseSystemUiFlags(readVisibleAppsDump);
            // Navigation counts as hidden with both LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION, or
            // when the other app window's package is in mapsPackages. A null flag set gives false.
            navHidden = parseSystemUiFlags2 != null && (parseSystemUiFlags2.contains("LAYOUT_STABLE") && parseSystemUiFlags2.contains("LAYOUT_HIDE_NAVIGATION") || mapsPackages.contains(extractPackageName(findAppWindow(readVisibleAppsDump, "app.torvetro.arac"))));
            HashSet parseSystemUiFlags3 = parseSystemUiFlags(readVisibleAppsDump);
            if (parseSystemUiFlags3 != null) {
                Iterator it2 = hiddenNavFlags.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (parseSystemUiFlags3.contains((String) it2.next())) {
                        i2 = 1;
                        break;
                    }
                }
            }
            // Set when a hidden-navigation flag is present but FULLSCREEN is not.
            notFullscreen = i2 != 0 && !parseSystemUiFlags3.contains("FULLSCREEN");
            focusSummary = buildFocusSummary(readVisibleAppsDump);
            focusedPackage = extractPackageName(findFocusedWindow(readVisibleAppsDump));
            int[] frame = null;
            // A null exclusion means the inset and frame values may come from this app's own
            // window.
            String extractWindowBlock = extractWindowBlock(readVisibleAppsDump, findAppWindow(readVisibleAppsDump, null));
            Matcher insetsMatcher;
            if (extractWindowBlock != null && (insetsMatcher = insetsPattern.matcher(extractWindowBlock)).find()) {
                contentBottom = Integer.parseInt(insetsMatcher.group(2));
            } else {
                contentBottom = -1;
            }
            String extractWindowBlock2 = extractWindowBlock(readVisibleAppsDump, findAppWindow(readVisibleAppsDump, null));
            if (extractWindowBlock2 != null) {
                Matcher topMatcher = insetsPattern.matcher(extractWindowBlock2);
                if (topMatcher.find()) {
                    i3 = Integer.parseInt(topMatcher.group(1));
                }
            }
            contentTop = i3;
            String extractWindowBlock3 = extractWindowBlock(readVisibleAppsDump, findAppWindow(readVisibleAppsDump, null));
            if (extractWindowBlock3 != null) {
                Matcher frameMatcher = framePattern.matcher(extractWindowBlock3);
                if (frameMatcher.find()) {
                    frame = new int[]{Integer.parseInt(frameMatcher.group(1)), Integer.parseInt(frameMatcher.group(2)), Integer.parseInt(frameMatcher.group(3)), Integer.parseInt(frameMatcher.group(4))};
                }
            }
            windowFrame = frame;
            String findAppWindow = findAppWindow(readVisibleAppsDump, "app.torvetro.arac");
            String findFocusedWindow = findFocusedWindow(readVisibleAppsDump);
            // When a different app window exists and is not focused, navMode becomes "sis" if the
            // focused window has no block in the dump and "alt" if it has one.
            if (findAppWindow == null || findAppWindow.equals(findFocusedWindow)) {
                navMode = "";
            } else {
                navMode = extractWindowBlock(readVisibleAppsDump, findFocusedWindow) == null ? "sis" : "alt";
            }
            // Falls back to the focused package when there is no other app window.
            appPackage = findAppWindow == null ? focusedPackage : extractPackageName(findAppWindow);
        } catch (Exception e) {
            immersive = false;
            navHidden = false;
            notFullscreen = false;
            navMode = "";
            focusSummary = "hata:".concat(e.getClass().getSimpleName());
        }
        return immersive;
    }

    /**
     * Takes the last space-separated token and cuts it before the first '/'. For example, " ab u0
     * pkg.a/pkg.a.Main" gives "pkg.a". Null gives "", and a token that starts with '/' is returned
     * whole.
     */
    public static String extractPackageName(String str) {
        if (str == null) {
            return "";
        }
        String trim = str.trim();
        int lastIndexOf = trim.lastIndexOf(32);
        if (lastIndexOf >= 0) {
            trim = trim.substring(lastIndexOf + 1);
        }
        int indexOf = trim.indexOf(47);
        return indexOf > 0 ? trim.substring(0, indexOf) : trim;
    }

    /** DashboardOverlay's full-screen test: the focused window is immersive (refreshed at most once a second). */
    public static boolean isFocusedFullScreen() {
        return updateImmersiveState();
    }

    /** DashboardOverlay's short form of a window name or type: abbreviateFlag. */
    public static String shortenFlag(String str) {
        return abbreviateFlag(str);
    }

    public static String getFocusedPackage() {
        return focusedPackage;
    }

    /**
     * Shortens NAVIGATION to NAV, then truncates to 19 characters; LAYOUT_HIDE_NAVIGATION becomes
     * LAYOUT_HIDE_NAV, 15 characters.
     */
    public static String abbreviateFlag(String str) {
        String shortened = str.replace("NAVIGATION", "NAV");
        return shortened.length() > 19 ? shortened.substring(0, 19) : shortened;
    }
}
