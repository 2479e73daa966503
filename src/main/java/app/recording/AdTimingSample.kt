package app.recording

import java.util.concurrent.atomic.AtomicLong

/** One camera stage's counters: calls, wall and CPU time (ns), longest call (ns), calls over 34 ms and 100 ms. */
class AdTimingSample {
    val count = AtomicLong()
    val wallNs = AtomicLong()
    val cpuNs = AtomicLong()
    val maxNs = AtomicLong()
    val over34Ms = AtomicLong()
    val over100Ms = AtomicLong()
}
