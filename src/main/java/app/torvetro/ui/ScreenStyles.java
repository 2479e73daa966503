/*
 * Holds one shared snapshot-state map that starts empty; Compose observes reads of it.
 */
package app.torvetro.ui;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public abstract class ScreenStyles {
    public static final SnapshotStateMap DEFAULT_TOKENS = new SnapshotStateMap();
}
