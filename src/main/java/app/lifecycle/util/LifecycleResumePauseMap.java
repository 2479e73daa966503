/*
 * Builds an int table once, at class load, indexed by Lifecycle.Event ordinal: ON_RESUME maps to
 * 1, ON_PAUSE maps to 2, and every other event stays 0.
 */
package app.lifecycle.util;

import androidx.lifecycle.Lifecycle.Event;

// Switch table mapping lifecycle events to resume/pause cases.
public abstract class LifecycleResumePauseMap {
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        int[] map = new int[Event.values().length];
        // Each entry has its own guard, so a constant missing at run time leaves its slot at 0 and
        // class setup does not fail.
        try {
            map[Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$m_2 = map;
    }
}
