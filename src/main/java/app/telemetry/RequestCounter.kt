package app.telemetry

import java.util.concurrent.atomic.AtomicLong

/** İstenen ve karşılanan son özet isteğinin numarası. */
class RequestCounter {
    val requested = AtomicLong(0L)
    val handled = AtomicLong(0L)
}
