/*
 * Passes YetenekDeposu.profil with 5 in an IndexedCollector to A_2.e and collects the result with
 * PLATFORM_HANDLER.
 */
package app.recording

import app.actions.IndexedCollector
import app.torvetro.arac.byd.YetenekDeposu

class ProfileLoadJob {
    suspend fun run() {
        app.state.A_2.e(IndexedCollector(YetenekDeposu.profil, 5))
            .collect(PlatformHandler.PLATFORM_HANDLER)
    }
}
