package app.automation

import android.media.MediaPlayer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Oynatıcıyı başlatır ve çalma bitene ya da hata verene kadar bekler. */
internal suspend fun MediaPlayer.bekleOynatma() = coroutineScope {
    suspendCancellableCoroutine<Unit> { k ->
        setOnCompletionListener { k.resume(Unit) }
        setOnErrorListener { _, _, _ -> k.resume(Unit); true }
        k.invokeOnCancellation { runCatching { stop(); release() } }
        start()
    }
}
