package app.cache

import java.io.File

/** A recording session's settings as the clip list reads them: the folder its clips are written to. */
data class SessionConfig(val folder: File)
