package app.torvetro.ui

import app.recording.LocationSuggestion
import app.recording.SafeZoneStore

/**
 * The place to suggest as Home for the loader's context ([SafeZoneStore.findBestZone]), as the
 * loader's coroutine body computes it; a failed lookup gives null.
 */
fun ContextStatusLoader.getStatus(): LocationSuggestion? =
    runCatching { SafeZoneStore.findBestZone(context) }.getOrNull()
