package app.torvetro.arac.gosterge;

import java.util.regex.Matcher;

/**
 * Finds the car's bottom bar window (a window whose name names a "byd" package) in a
 * "dumpsys window windows" dump, with DashboardOverlay's window patterns.
 */
public final class BydParser {
    private BydParser() {
    }

    public static BydStatus parse(String dump) {
        if (dump == null || dump.isEmpty()) return BydStatus.UNKNOWN;
        Matcher hdr = DashboardOverlay.WP_HDR.matcher(dump);
        int[] prev = null;
        String prevName = null;
        BydStatus hidden = null;
        while (true) {
            boolean found = hdr.find();
            if (prev != null) {
                // A window's block runs from its header to the next header or the end of the dump.
                String block = dump.substring(prev[1], found ? hdr.start() : dump.length());
                BydStatus status = window(prevName, block);
                if (status != null) {
                    if (status.kind == 2) return status;
                    if (hidden == null) hidden = status;
                }
            }
            if (!found) break;
            prev = new int[]{hdr.start(), hdr.end()};
            prevName = hdr.group(1);
        }
        return hidden != null ? hidden : new BydStatus(3, "", -1);
    }

    /** null when the window is not a BYD window or has no frame. */
    private static BydStatus window(String title, String block) {
        String name = title == null ? "" : title.trim();
        if (!name.toLowerCase().contains("byd")) return null;
        Matcher f = DashboardOverlay.WP_FRAME.matcher(block);
        if (!f.find()) return null;
        int sp = name.lastIndexOf(' ');
        String label = sp >= 0 ? name.substring(sp + 1) : name;
        int slash = label.lastIndexOf('/');
        if (slash >= 0) label = label.substring(slash + 1);
        int dot = label.lastIndexOf('.');
        if (dot >= 0) label = label.substring(dot + 1);
        if (label.length() > 24) label = label.substring(label.length() - 24);
        int bottom = Integer.parseInt(f.group(4));
        boolean shown = block.contains("isOnScreen=true") || block.contains("Surface: shown=true");
        return new BydStatus(shown ? 2 : 1, label, bottom);
    }
}
