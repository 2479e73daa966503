package app.climate.session

import java.util.concurrent.atomic.AtomicInteger

/**
 * Whether a screen that holds the session is showing. ActionRouter kind 28 sets [active] directly
 * while its effect is in the composition; kind 27 opens a [Handle] with [begin] and closes it with
 * [Handle.end]; [active] stays true while any handle is open.
 */
object ScreenSession {
    @Volatile
    var active: Boolean = false

    private val open = AtomicInteger()

    fun begin(): Handle {
        open.incrementAndGet()
        active = true
        return Handle()
    }

    class Handle internal constructor() {
        private var ended = false

        /** Ends this handle once; later calls do nothing. */
        @Synchronized
        fun end() {
            if (ended) return
            ended = true
            if (open.decrementAndGet() <= 0) active = false
        }
    }
}
