@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.view.KeyEvent
import app.torvetro.ui2.ComponentUtils

fun keyCodeToKey(event: KeyEvent): Long {
    return ComponentUtils.packIntToLong(event.getKeyCode())
}

fun keyActionType(event: KeyEvent): Int {
    // ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and anything else maps to 0.
    return when (event.action) {
        0 -> 2
        1 -> 1
        else -> 0
    }
}
