package app.support

import app.torvetro.arac.byd.CevreCan
import app.torvetro.arac.servis.TorvetroServisi

/** CevreCan döngüsünü verilen servisle çalıştırır. */
internal suspend fun cevreCanPoller(servisi: TorvetroServisi) {
    // Returns only when CevreCan.dongu returns; its exceptions reach the caller.
    CevreCan.dongu(servisi)
}
