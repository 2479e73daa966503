/*
 * A false flag returns at once; a true flag becomes false after 4000 ms.
 */
package app.panel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetToggleAfterDelay(flag: MutableState<Boolean>) {
    if (flag.value) {
        delay(4000L)
        flag.value = false
    }
}
