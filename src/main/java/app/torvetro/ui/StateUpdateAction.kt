package app.torvetro.ui

import app.cache.SessionConfig
import java.io.File

/**
 * Loads what a session screen shows. Kind 3 (the only one built) lists the session folder's
 * clips, newest first; a missing folder gives an empty list.
 */
class StateUpdateAction(val config: SessionConfig, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        config.folder.listFiles()?.filter(File::isFile)?.sortedByDescending(File::lastModified).orEmpty()
}
