package app.support

import app.torvetro.arac.byd.YolcuCan
import app.torvetro.arac.servis.TorvetroServisi

/** YolcuCan döngüsünü verilen servisle çalıştırır. */
internal suspend fun driverCanPoller(servisi: TorvetroServisi) {
    // Returns only when YolcuCan.dongu returns; its exceptions reach the caller.
    YolcuCan.dongu(servisi)
}
