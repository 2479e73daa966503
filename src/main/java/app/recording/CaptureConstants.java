/*
 * Shared constants for capture code: a set of reserved mode names and delay presets.
 */
package app.recording;

import java.util.Set;

public abstract class CaptureConstants {
    public static final Set reservedModes = B3.m_2.x0(new String[]{"yayin", "onizleme", "deneme"});
    /**
     * The presets in milliseconds are 0, 30 s, 1 min, 2 min and 5 min.
     */
    public static final long[] delayPresetsMs = {0, 30000, 60000, 120000, 300000};
}
