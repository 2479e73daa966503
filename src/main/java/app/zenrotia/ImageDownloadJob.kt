/*
 * Fetches one allowed key into the cache directory, or returns the file already there if it
 * validates. Downloads are serialized by the cache mutex. The target is checked again inside the
 * lock, written to a .part file, and renamed into place only after validation. Any failure other
 * than cancellation sets retryAfter, and until it passes every call that reaches the lock returns
 * null.
 */
package app.zenrotia

import app.torvetro.ui.DeferredTask
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

internal suspend fun imageDownloadJob(cache: ImageCache, key: String): File? {
    val validator = ImageCache.validator
    val target = key.takeIf(ImageCache.pathPattern::matches)?.let { cache.rootDir.resolve(it.removePrefix("arac360/")) } ?: return null
    // Fast path without the lock. It is repeated inside because another caller may have completed
    // this same file while this one waited.
    if (target.isFile && validator.isValidFile(target.extension, target)) return target
    return cache.mutex.withLock {
        currentCoroutineContext().ensureActive()
        if (target.isFile && validator.isValidFile(target.extension, target)) return@withLock target
        // Removes an invalid or partial file, so a rejected file is never returned on a later
        // call.
        target.delete()
        if (cache.clock() < cache.retryAfter) return@withLock null
        val tmp = File(target.parentFile, "${target.name}.part")
        try {
            if (!target.parentFile!!.isDirectory) check(target.parentFile!!.mkdirs())
            val context = currentCoroutineContext()
            cache.downloader(URL("${cache.baseUrl.trimEnd('/')}/${key.removePrefix("arac360/")}"), tmp, DeferredTask(context, 2))
            context.ensureActive()
            if (!validator.isValidFile(target.extension, tmp) || !tmp.renameTo(target)) throw IOException("Görsel saklanamadı")
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so it neither returns null nor starts the backoff.
            throw e
        } catch (e: Exception) {
            // Example: a failure at clock value 5,000 blocks further attempts until the clock
            // reaches 65,000.
            cache.retryAfter = cache.clock() + 60_000L
            return@withLock null
        } finally {
            // Runs on every path; after a successful rename the .part file no longer exists.
            tmp.delete()
        }
        target
    }
}
