/*
 * Process-wide Compose state for drive-mode switches: four boolean MutableStates that share one
 * mutation policy, plus a plain driveMode field.
 */
package app.torvetro.ui;

import app.cache.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.cache.RuntimeHelpers;
import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class DriveModeState {
    public static final MutableState flagOne;
    public static final MutableState flagTwo;
    public static final MutableState flagThree;
    public static final MutableState flagFour;
    /**
     * driveMode is an ordinary static field, not a MutableState, so assigning it does not by
     * itself trigger recomposition.
     */
    public static MovementKind driveMode;

    static {
        Boolean bool = false;
        SnapshotMutationPolicy marker = EmptyMarker.defaultPolicy;
        flagOne = RuntimeHelpers.mutableStateOf(bool, marker);
        flagTwo = RuntimeHelpers.mutableStateOf(bool, marker);
        flagThree = RuntimeHelpers.mutableStateOf(bool, marker);
        // Only flagFour starts as true. The other three start as false.
        flagFour = RuntimeHelpers.mutableStateOf(Boolean.TRUE, marker);
        driveMode = MovementKind.DURAGAN;
    }

    public static boolean isFlagOne() {
        return (Boolean) flagOne.getValue();
    }
}
