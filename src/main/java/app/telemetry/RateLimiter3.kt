/*
 * Limits requests over a sliding time window, to maxRequests overall and to six per non-null key,
 * counting refusals until drainRejectedCount reads and resets the tally.
 */
package app.telemetry

class RateLimiter3(private val maxRequests: Int = 20, private val windowMs: Long = 60000L) {
  val deque = ArrayDeque<Pair<Long, String?>>()

  @get:Synchronized
  var rejectedCount = 0
    private set

  @Synchronized
  fun drainRejectedCount(): Int {
    val c = rejectedCount
    rejectedCount = 0
    return c
  }

  @Synchronized
  fun tryAcquire(now: Long, key: String?): Boolean {
    // Drop entries that have fallen out of the sliding window
    while (deque.isNotEmpty() && (now - deque.first().first) >= windowMs)
      deque.removeFirst()
    if (deque.size >= maxRequests) {
      ++rejectedCount
      return false
    }
    // Requests with a null key count only toward the overall limit.
    if (key != null) {
      val keyCount = deque.count { it.second == key }
      // With five entries for a key already in the window a sixth is admitted, and the seventh is
      // refused.
      if (keyCount >= 6) {
        ++rejectedCount
        return false
      }
    }
    deque.addLast(Pair(now, key))
    return true
  }
}
