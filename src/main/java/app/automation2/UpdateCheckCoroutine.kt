package app.automation2

import android.content.Context
import app.torvetro.arac.guncelleme.Guncelleyici

/** Checks for an update; any failure is swallowed. */
internal suspend fun updateCheck(context: Context) {
    // runCatching also catches CancellationException, so cancellation inside this call is
    // swallowed as well.
    runCatching { Guncelleyici.denetle(context, false) }
}
