package app.sync

import app.actions.RuntimeFlags

/** When the last mobile data recovery started (elapsedRealtime): [RuntimeFlags.lastUpdateMs]. */
internal var RuntimeFlags.startMs: Long
    get() = lastUpdateMs
    set(value) { lastUpdateMs = value }
