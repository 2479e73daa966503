/*
 * Two fixed, unmodifiable lists of four integer levels each.
 */
package app.recording;

import java.util.List;

public abstract class PresetLists {

    public static final List upperLevels = B3.q.U(new Integer[]{60, 80, 100, 120});

    public static final List lowerLevels = B3.q.U(new Integer[]{40, 50, 60, 75});
}
