package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Bekleyen deger varsa 6 sn sonra temizlenir. */
internal suspend fun ClearAfterDelay2(pending: MutableState<Int?>) {
    if (pending.value != null) {
        // If the coroutine is cancelled during the wait, the value stays set.
        delay(6_000L)
        pending.value = null
    }
}
