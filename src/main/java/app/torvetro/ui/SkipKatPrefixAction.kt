/*
 * Suspending block for a coroutine scope that calls animateScrollTo(0) on a ScrollState and
 * suspends until that animation finishes. Sources beginning with kat: keep their scroll position.
 */
package app.torvetro.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class SkipKatPrefixAction(
    private val source: String,
    private val repository: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // "kat:" ile başlamayan kaynaklarda kaydırma başa döner.
        if (!source.startsWith("kat:")) {
            repository.animateScrollTo(0)
        }
    }
}
