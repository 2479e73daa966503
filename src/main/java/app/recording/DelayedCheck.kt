package app.recording

import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

// 2,5 saniye içinde sonuç gelmezse false döner
internal suspend fun DelayedCheck(ctx: Context): Boolean {
    // On timeout, the pending poll call is cancelled, not left running.
    val sonuc = withTimeoutOrNull(timeMillis = 2500L) {
        PermissionPoller(ctx).poll()
    }
    return sonuc ?: false
}
