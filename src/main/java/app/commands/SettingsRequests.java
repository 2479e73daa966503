package app.commands;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The system tab's settings cards that open a panel of their own (connection, phone control,
 * startup, notifications, language, lock, update, licence, about) post their number here;
 * the screen hosting the settings list shows the matching panel.
 *
 * Stand-in: nothing in the tree shows which panel object the cards' router (ScreenState.actions)
 * opened, so the request is kept as a number the host can read. Numbers: 0 connection,
 * 1 connection details, 2 phone control, 3 startup, 4 notifications, 5 language and units,
 * 6 lock, 7 update, 8 licence, 9 about.
 */
public final class SettingsRequests {
    public static final MutableStateFlow<Integer> open = StateFlowKt.MutableStateFlow(null);

    private SettingsRequests() {
    }

    public static void request(int panel) {
        open.setValue(panel);
    }
}
