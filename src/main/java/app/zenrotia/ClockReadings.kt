package app.zenrotia

// ImageCache.clock is ScreenActions2(27), a Function0<Object> whose value is the monotonic clock in ms as a boxed Long;
// these let its reading be compared with and added to Long times, as imageDownloadJob does with retryAfter.

internal operator fun Any?.compareTo(other: Long): Int = (this as Number).toLong().compareTo(other)

internal operator fun Any?.plus(other: Long): Long = (this as Number).toLong() + other
