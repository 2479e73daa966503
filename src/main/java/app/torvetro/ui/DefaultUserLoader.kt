/*
 * Suspends on StateReducer.burstFetch with "kullanici" and "orta", doing nothing else.
 */
package app.torvetro.ui

import app.torvetro.arac.gosterge.StateReducer

internal class DefaultUserLoader {
    suspend fun run() {
        StateReducer.burstFetch("kullanici", "orta")
    }
}
