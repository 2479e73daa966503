package app.torvetro.ui

import app.cache.SessionConfig
import app.recording.ItemStore
import app.recording.RecordedPart
import java.io.File

/**
 * Loads what a session screen shows, or changes the recording store. Kind 3 lists the session
 * folder's clips, newest first (a missing folder gives an empty list); kind 2 (a recording's
 * second "delete" tap, ActionClickHandler) removes [part] from every store that lists it.
 */
class StateUpdateAction private constructor(
    private val session: SessionConfig?,
    private val part: RecordedPart?,
    val kind: Int,
) : () -> Any?, (ItemStore) -> Any? {

    constructor(config: SessionConfig, kind: Int) : this(config, null, kind)

    constructor(part: RecordedPart, kind: Int) : this(null, part, kind)

    val config: SessionConfig get() = session!!

    override fun invoke(): Any? =
        config.folder.listFiles()?.filter(File::isFile)?.sortedByDescending(File::lastModified).orEmpty()

    override fun invoke(store: ItemStore): Any? {
        store.removeItem(part!!.name)
        return Unit
    }
}
