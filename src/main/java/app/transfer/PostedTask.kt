package app.transfer

import android.content.Context
import app.ui2.OverlayManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A job a session hands to another thread; [kind] picks it.
 * 0: on the main thread, shows the screen-sharing marker (granted flag, screen bridge, latch, the
 *    marker's tap action): the flag tells whether the marker is up, then the latch is released.
 * 1: the proof job on the proof thread (session, request, described clip, verifier): seals the
 *    proof and answers the request, unless it was cancelled meanwhile.
 */
class PostedTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val granted = first as AtomicBoolean
                val bridge = second as ScreenBridge
                val latch = third as CountDownLatch
                try {
                    @Suppress("UNCHECKED_CAST")
                    granted.set(OverlayManager.showOverlay(bridge.first as Context, action = fourth as () -> Unit))
                } finally {
                    latch.countDown()
                }
            }
            1 -> {
                val session = first as CommandDispatcher
                val request = second as Footnote
                val result = runCatching {
                    (fourth as ProofVerifier).verify(request.title, request.description, third as ProofSource)
                }.getOrNull()
                synchronized(session) {
                    // A cancel (Count) removes the id and answers "iptal" itself.
                    if (!session.proofIds.remove(request.code)) return
                    val link = result?.value as LinkTarget?
                    if (link == null) {
                        session.sendError(request.code, result?.state as String? ?: "gecersiz")
                    } else {
                        session.send(CommandDispatcher.tamam(request.code).put("imza", link.uri).put("dogrulamaKodu", link.title))
                    }
                }
            }
            else -> throw IllegalStateException("PostedTask kind $kind")
        }
    }
}
