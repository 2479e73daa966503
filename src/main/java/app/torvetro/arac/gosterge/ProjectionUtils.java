/*
 * Static helpers for the projection code. They hold fixed record file paths and package
 * allowlists, check launch commands, resolutions and package names, and use regexes to turn
 * diagnostic text into compact key=value summaries. buildSummary and parseSurfaceInfo write the
 * "v= t= r= g=" and "y= c= i=" strings that extractValue and computeVisibleRect read back. The key
 * prefixes and the comma-separated rect format must therefore stay the same across these methods.
 */
package app.torvetro.arac.gosterge;

import app.torvetro.arac.byd.HashCombiner;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import strings.TextUtil;
import text.TextBuilder;

// Projeksiyon yardimcilari.
public abstract class ProjectionUtils {
    public static final File recordFile = new File("/data/local/tmp/torvetro-projeksiyon.kayit");
    public static final File[] gommeRecordFiles = {
        new File("/data/local/tmp/torvetro-uygulama-gomme.kayit"),
        new File("/data/local/tmp/torvetro-uygulama-gomme-2.kayit"),
        new File("/data/local/tmp/torvetro-uygulama-gomme-3.kayit"),
    };
    public static final String[] bolmeNames = {"TorvetroBolme", "YoldasBolme2", "YoldasBolme3"};

    // Packages that isValidPackageName always rejects.
    public static final Set excludedPackages = Collections.unmodifiableSet(
            new LinkedHashSet(Arrays.asList(
                    "app.torvetro.arac", "com.byd.avc",
                    "com.android.phone", "com.android.dialer", "com.android.incallui",
                    "com.android.server.telecom", "com.byd.bluetoothcall",
                    "com.android.systemui", "com.android.settings")));
    /**
     * Requires at least two dot-separated segments, each starting with a letter. "com.example"
     * matches, but "example" and "1app.x" do not.
     */
    public static final Pattern packageNamePattern =
            Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+");

    // Kaynak-id -> paket.
    public static final Map sourcePackages = Collections.unmodifiableMap(new LinkedHashMap() {{
        put("carplay", "com.byd.carplay.ui");
        put("androidauto", "com.byd.androidauto");
    }});

    // Kaynak-id -> izinli paket listesi.
    public static final Map allowedPackages = Collections.unmodifiableMap(new LinkedHashMap() {{
        put("carplay", Collections.singletonList("com.byd.carplay.ui"));
        put("androidauto", Collections.unmodifiableList(
                Arrays.asList("com.byd.androidauto", "com.google.android.projection.sink")));
    }});

    public static final Set screenModes = Collections.unmodifiableSet(
            new LinkedHashSet(Arrays.asList("orta", "kadran", "tam")));

    // Cozunurluk/kirpma-kutusu regex'leri.
    public static final Pattern surfaceRectPattern = Pattern.compile(
            "Surface Rect\\((-?\\d+), (-?\\d+) - (-?\\d+), (-?\\d+)\\) becomes Rect\\((-?\\d+), (-?\\d+) - (-?\\d+), (-?\\d+)\\) for video Rect\\((-?\\d+), (-?\\d+) - (-?\\d+), (-?\\d+)\\)");
    public static final Pattern mFramePattern = Pattern.compile("mFrame=\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]");
    public static final Pattern contentPattern = Pattern.compile("content=\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]");
    public static final Pattern updateSurfacePattern = Pattern.compile("updateSurface width=(\\d+);height=(\\d+)");
    public static final Pattern frameWidthPattern = Pattern.compile("frame\\.width\\(\\)=(\\d+)");
    public static final Pattern frameHeightPattern = Pattern.compile("frame\\.height\\(\\)=(\\d+)");
    public static final Pattern carplayResolutionPattern = Pattern.compile("carplay\\.real_width:(\\d+), carplay\\.real_height:(\\d+)");
    /**
     * The lazy [^}]*? takes the first space-preceded group of four coordinates inside the braces.
     */
    public static final Pattern textureViewPattern = Pattern.compile("TextureView\\{[^}]*?\\s(-?\\d+),(-?\\d+)-(-?\\d+),(-?\\d+)");
    /**
     * Used with matches(), so the whole string must be exactly four comma-separated integers.
     */
    public static final Pattern rectPattern = Pattern.compile("(-?\\d+),(-?\\d+),(-?\\d+),(-?\\d+)");

    /**
     * Returns the text from just after the key up to the next space, or to the end of the string.
     * For example, the key "c=" in "y=1,2,3,4 c=0,0,9,9" gives "0,0,9,9". A null string or a
     * missing key gives null.
     */
    public static String extractValue(String str, String str2) {
        if (str == null) {
            return null;
        }
        int indexOf = str.indexOf(str2);
        if (indexOf < 0) {
            return null;
        }
        int indexOf2 = str.indexOf(32, indexOf);
        if (indexOf2 < 0) {
            indexOf2 = str.length();
        }
        return str.substring(indexOf + str2.length(), indexOf2);
    }

    // Builds an "am start" command for an allowed component on the given display.
    public static String[] buildLaunchCommand(int displayId, String component) {
        // The display must be positive, and the component must be package/class using only
        // letters, digits, underscore and dot, with $ also allowed in the class part.
        if (displayId <= 0 || component == null || !component.matches("[A-Za-z0-9_.]+/[A-Za-z0-9_.$]+")) {
            throw new IllegalArgumentException("Başlatma komutu geçersiz");
        }
        // Only the package before the slash is checked against allowedPackages.
        if (!isAllowedPackage(component.substring(0, component.indexOf('/')))) {
            throw new IllegalArgumentException("Paket izinli değil");
        }
        // Returned as an argument array, so each element is passed as one separate argument.
        return new String[]{
            "/system/bin/am",
            "start",
            "--display",
            String.valueOf(displayId),
            "--windowingMode",
            "1",
            "-f",
            "0x10000000",
            "-n",
            component
        };
    }

    // Landscape size, falling back to 1920x1080 when out of range.
    public static int[] clampResolution(int w, int h, String sourceId) {
        // The source id must be a key of sourcePackages, otherwise this throws before any size
        // check.
        if (!sourcePackages.containsKey((String) sourceId)) {
            throw new IllegalArgumentException("Kaynak geçersiz");
        }
        // Orders the pair so the width is the larger side, so 1080x1920 becomes 1920x1080. If
        // either side is outside 320-4096, as with 200x100, the fixed 1920x1080 is returned
        // instead.
        int width = Math.max(w, h);
        int height = Math.min(w, h);
        if (!isValidDimension(width) || !isValidDimension(height)) {
            return new int[]{1920, 1080};
        }
        return new int[]{width, height};
    }

    /**
     * Returns {0, top, width, safeHeight} as x, y, width, height. It gives null when there are no
     * insets, when either inset is negative, or when the width or remaining height is under 64.
     * For example, 1920x720 with top 40 and bottom 20 gives {0, 40, 1920, 660}.
     */
    public static int[] computeCropRect(int width, int height, int top, int bottom) {
        int safeHeight = height - top - bottom;
        return (width < 64 || top < 0 || bottom < 0 || safeHeight < 64)
                ? null
                : (top == 0 && bottom == 0) ? null : new int[]{0, top, width, safeHeight};
    }

    /**
     * Each part is the last match of its pattern, or "-" when there is none. t= is "-" only when
     * both frame values are missing, so a missing width alone gives "-x720".
     */
    public static String buildSummary(String surfaceInfo, String windowInfo) {
        String a = firstMatchJoined(updateSurfacePattern, surfaceInfo, 2, "x");
        String r = firstMatchJoined(carplayResolutionPattern, surfaceInfo, 2, "x");
        String f = firstMatchJoined(frameWidthPattern, surfaceInfo, 1, "");
        String fh = firstMatchJoined(frameHeightPattern, surfaceInfo, 1, "");
        String fv = f.equals("-") && fh.equals("-") ? "-" : TextUtil.concat3Strings(f, "x", fh);
        String g = firstMatchJoined(textureViewPattern, windowInfo, 4, ",");
        return HashCombiner.appendThree(TextBuilder.builderOf("v=", a, " t=", fv, " r="), r, " g=", g);
    }

    public static int[] parseRect(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = rectPattern.matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        return new int[]{
            Integer.parseInt(matcher.group(1)),
            Integer.parseInt(matcher.group(2)),
            Integer.parseInt(matcher.group(3)),
            Integer.parseInt(matcher.group(4))
        };
    }

    public static boolean isValidDimension(int value) {
        return value >= 320 && value <= 4096;
    }

    // Last 'Surface Rect(...) becomes Rect(...) for video Rect(...)' match, plus the frame and
    // content rects of the first window that has the tag on the given display.
    public static String parseSurfaceInfo(String surfaceViewBody, String windowBody,
            String surfaceViewTag, int displayId) {
        Matcher surfaceMatcher = surfaceRectPattern.matcher(surfaceViewBody);
        String surfaceRectStr = "-";
        // Every match is walked, so the last one in the body wins. It is stored as three
        // slash-separated rects of four comma-separated numbers.
        while (surfaceMatcher.find()) {
            surfaceRectStr = surfaceMatcher.group(1) + "," + surfaceMatcher.group(2) + ","
                    + surfaceMatcher.group(3) + "," + surfaceMatcher.group(4)
                    + "/"
                    + surfaceMatcher.group(5) + "," + surfaceMatcher.group(6) + ","
                    + surfaceMatcher.group(7) + "," + surfaceMatcher.group(8)
                    + "/"
                    + surfaceMatcher.group(9) + "," + surfaceMatcher.group(10) + ","
                    + surfaceMatcher.group(11) + "," + surfaceMatcher.group(12);
        }
        String frameRectStr = "-";
        String contentRectStr = "-";
        // Splitting on "Window #" gives roughly one chunk per window. The first chunk containing
        // the tag and either display id key is used, and then the loop stops.
        String[] windows = windowBody.split("Window #");
        for (String window : windows) {
            if (window.contains(surfaceViewTag)
                    && (window.contains("mDisplayId=" + displayId) || window.contains("displayId=" + displayId))) {
                Matcher frameMatcher = mFramePattern.matcher(window);
                Matcher contentMatcher = contentPattern.matcher(window);
                frameRectStr = frameMatcher.find() ? (frameMatcher.group(1) + "," + frameMatcher.group(2)
                        + "," + frameMatcher.group(3) + "," + frameMatcher.group(4)) : "-";
                contentRectStr = contentMatcher.find() ? (contentMatcher.group(1) + "," + contentMatcher.group(2)
                        + "," + contentMatcher.group(3) + "," + contentMatcher.group(4)) : "-";
                break;
            }
        }
        // Produces "y=<surface> c=<frame> i=<content>", with "-" for any part that was not found.
        return TextBuilder.builderOf("y=", surfaceRectStr, " c=", frameRectStr, " i=").append(contentRectStr).toString();
    }

    /**
     * Overwrites the smallest element, and on ties the earliest one wins. For example, {5, 2, 2}
     * with 9 becomes {5, 9, 2}. A null or empty array is left unchanged.
     */
    public static void replaceSmallest(long[] array, long value) {
        if (array == null || array.length == 0) {
            return;
        }
        int i = 0;
        for (int i2 = 1; i2 < array.length; i2++) {
            if (array[i2] < array[i]) {
                i = i2;
            }
        }
        array[i] = value;
    }

    public static int[] computeVisibleRect(int width, int height, String infoText, String viewText) {
        // Rects here are left, top, right, bottom. The content rect from i= is preferred, then the
        // frame rect from c=, and finally the whole surface.
        int[] rect = parseRect(extractValue(infoText, "i="));
        if (rect == null) {
            rect = parseRect(extractValue(infoText, "c="));
        }
        if (rect == null) {
            rect = new int[]{0, 0, width, height};
        }
        int[] glass = parseRect(extractValue(viewText, "g="));
        // A g= rect narrows the result to the intersection of the two rects.
        if (glass != null) {
            rect = new int[]{
                Math.max(rect[0], glass[0]),
                Math.max(rect[1], glass[1]),
                Math.min(rect[2], glass[2]),
                Math.min(rect[3], glass[3])
            };
        }
        int left = Math.max(0, rect[0]);
        int top = Math.max(0, rect[1]);
        int right = Math.min(width, rect[2]);
        int bottom = Math.min(height, rect[3]);
        int cropWidth = right - left;
        int cropHeight = bottom - top;
        // Returns {left, top, width, height} after clamping to the surface. For example, 1920x720
        // with i=0,40,1920,700 gives {0, 40, 1920, 660}. It is null when either side is under 64
        // or when the rect covers the whole surface.
        if (cropWidth < 64 || cropHeight < 64) {
            return null;
        }
        return (left == 0 && top == 0 && right == width && bottom == height)
                ? null
                : new int[]{left, top, cropWidth, cropHeight};
    }

    // A record that fills the whole 256-byte buffer is rejected.
    public static ConfigRecord readRecord(File file) {
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] buffer = new byte[256];
            int read = stream.read(buffer);
            // A single read is made. Zero or -1 bytes means nothing was read, and a full 256-byte
            // read may be cut short, so both give null. Any IOException, including a missing file,
            // also gives null.
            if (read <= 0 || read == 256) {
                return null;
            }
            return ConfigRecord.parse(new String(buffer, 0, read, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Searches every source's list, so a package allowed for any source passes.
     */
    public static boolean isAllowedPackage(String pkg) {
        if (pkg == null) {
            return false;
        }
        for (List values : (Collection<List>) allowedPackages.values()) {
            if (values.contains((String) pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the last match, joining groups 1 to groupCount with join. For example, "updateSurface
     * width=800;height=480" with "x" gives "800x480". No match gives "-".
     */
    public static String firstMatchJoined(Pattern pattern, String text, int groupCount, String join) {
        Matcher matcher = pattern.matcher(text);
        String result = "-";
        while (matcher.find()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= groupCount; i++) {
                if (i > 1) {
                    sb.append(join);
                }
                sb.append(matcher.group(i));
            }
            result = sb.toString();
        }
        return result;
    }

    // Package name validation for the allowlist guard.
    public static boolean isValidPackageName(String value) {
        // Accepts well-formed names up to 128 characters that are in neither excludedPackages nor
        // any allowedPackages list. So packages already allowlisted for a source are rejected here
        // too.
        return value != null && value.length() <= 128
                && packageNamePattern.matcher(value).matches()
                && !excludedPackages.contains(value)
                && !isAllowedPackage(value);
    }
}
