package app.recording

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** NotifyOnContext: CarBridge'i başlatır; oluşan hata yutulur. */
internal suspend inline fun CoroutineScope.notifyOnContext(context: Context?) {
    // A null context throws inside runCatching, so start is silently skipped.
    runCatching { CarBridge.start(context!!, false) }
}
