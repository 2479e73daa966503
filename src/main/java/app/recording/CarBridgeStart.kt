package app.recording

import android.content.Context

/**
 * Starts the sentry watch side of the bridge: loads the "nobet" settings and brings the reported
 * status in line with them ([ContentLocal.refresh]); [force] refreshes even when already loaded.
 */
fun CarBridge.start(context: Context, force: Boolean) {
    ContentLocal.load(context)
    if (force || ContentLocal.statusHolder.value.timeMs == 0L) ContentLocal.refresh(context)
}
