package T0

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties under its shrunk name, as the players call it: `v_2(0, 7)` is
 * DialogProperties(usePlatformDefaultWidth = false) - mask 7 leaves the first three parameters
 * (back press, outside click, secure policy) at their defaults, the value is the width flag.
 */
fun v_2(usePlatformDefaultWidth: Int, defaultsMask: Int): DialogProperties =
    DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth != 0)
