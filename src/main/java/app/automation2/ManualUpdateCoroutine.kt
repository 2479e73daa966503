package app.automation2

import android.content.Context
import app.torvetro.arac.guncelleme.Guncelleyici

/** Runs a manual update; any failure is swallowed. */
internal suspend fun manualUpdate(context: Context) {
    // runCatching also catches CancellationException, so cancellation inside this call is
    // swallowed as well.
    runCatching { Guncelleyici.elleGuncelle(context, false) }
}
