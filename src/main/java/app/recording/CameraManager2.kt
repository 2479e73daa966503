package app.recording

import android.content.Context
import kotlinx.coroutines.sync.withLock

/** Opens handles on the shared camera session ([Recording.currentSession]). */
object CameraManager2 {
    /** True when [hub] can serve [source]: the same source, or an "avm:1".."avm:4" cell of the SL7 mosaic. */
    private fun serves(hub: CameraHub, source: String): Boolean =
        hub.source == source || (hub.source == "sl7:mozaik" && SourceUtils.AVM_PATTERN.matches(source) && source != "avm:5")

    /**
     * Joins the current session when it serves [source]; otherwise replaces an idle session by a new
     * one on [source]. A session on another source that still has participants is busy. [owner] is one
     * of CameraConstants.ownerTypes or "onizleme".
     */
    suspend fun openFeed(context: Context, source: String, owner: String = "onizleme"): VideoFeed = Recording.mutex.withLock {
        val current = Recording.currentSession
        if (current != null && !current.isClosed && serves(current, source)) {
            return@withLock current.join(owner, source)
        }
        if (current != null && !current.isClosed) {
            if (synchronized(current.katilimlar) { current.katilimlar.isNotEmpty() }) throw CameraBusyException()
            current.release()
        }
        Recording.currentSession = null
        val hub = CameraHub(context.applicationContext, source, CameraProducer.forSource(context, source), null)
        hub.start()
        Recording.currentSession = hub
        hub.join(owner, source)
    }

    /** [openFeed] with the owner first, as the detector and the previews call it. */
    suspend fun openDefaultCamera(context: Context, owner: String, source: String): VideoFeed =
        openFeed(context, source, owner)

    /**
     * Points [feed] at [key]. Null when its session serves the key (the feed now shows it); else the key,
     * which needs a new feed.
     */
    suspend fun switchChannel(context: Context, feed: VideoFeed, key: String): String? = Recording.mutex.withLock {
        if (!feed.session.isClosed && serves(feed.session, key)) {
            feed.selectedSource = key
            null
        } else {
            key
        }
    }

    /** The car's 360 (AVM) cameras can be opened. */
    fun supports360Camera(): Boolean = CarCameraService.available()

    /** The open session's source and the owners that hold feeds on it; null with no session. */
    fun getSessionInfo(): SessionInfo? {
        val hub = Recording.currentSession ?: return null
        if (hub.isClosed) return null
        return SessionInfo(hub.source, synchronized(hub.katilimlar) { hub.katilimlar.map { it.ownerId } })
    }

    data class SessionInfo(val source: String, val owners: List<String>)
}
