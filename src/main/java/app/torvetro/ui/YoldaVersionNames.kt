package app.torvetro.ui

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.StateFlow

/** A pack's loaded on-road scene (its yolda/yolda.json as ThemeLoadTask reads it), as the yolda version check names it. */
typealias LocalYolda = SelectionState

/** The remote pack catalog by id ([PackManager.manifestMap]), as the yolda version check reads it. */
val PackManager.codeMap: StateFlow<Map<String, RemoteAppInfo>>
    get() = manifestMap

/** When the yolda version check last forced a manifest refresh ([PackManager.lastMark]; far in the past at start). */
var PackManager.identifier: Long
    get() = lastMark
    set(value) {
        lastMark = value
    }

/** Last yolda download attempt per "id|yolda" key ([PackManager.lastRequestTimes], which updateYolda throttles on). */
internal val PackManager.drawStartTime: ConcurrentHashMap<String, Long>
    get() = lastRequestTimes

/** The pack's catalog version ([RemoteAppInfo.surum]). */
val RemoteAppInfo.version: Int
    get() = surum

/** The on-road extra's version ([RemoteFileInfo.version]), which an installed yolda.json "surum" must reach. */
val RemoteFileInfo.size: Int
    get() = version

/** Screen-side caches of the model packs. */
object ScreenFunctions {
    /** Drops the cached on-road scene images so the installed yolda is read again ([reloadModels]). */
    fun clearCaches() = reloadModels()
}
