package app.torvetro.ui;

import app.cache.EmptyMarker;
import app.cache.MutableStateSlot;
import app.cache.RuntimeHelpers;

/**
 * Global Compose state holding four boolean flags and the current drive mode.
 */
public abstract class DriveModeState {
    public static final MutableStateSlot flagOne;
    public static final MutableStateSlot flagTwo;
    public static final MutableStateSlot flagThree;
    public static final MutableStateSlot flagFour;
    public static DriveMode driveMode;

    static {
        Boolean bool = false;
        EmptyMarker marker = EmptyMarker.defaultPolicy;
        flagOne = RuntimeHelpers.mutableStateOf(bool, marker);
        flagTwo = RuntimeHelpers.mutableStateOf(bool, marker);
        flagThree = RuntimeHelpers.mutableStateOf(bool, marker);
        // flagFour is the only flag that starts true. The other three start false.
        flagFour = RuntimeHelpers.mutableStateOf(Boolean.TRUE, marker);
        // driveMode is a plain static field rather than state, so assigning it does not trigger
        // recomposition.
        driveMode = DriveMode.DURAGAN;
    }

    public static boolean isFlagOne() {
        return (Boolean) flagOne.getValue();
    }
}
