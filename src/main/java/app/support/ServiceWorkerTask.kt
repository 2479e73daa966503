package app.support

import app.worker.ServiceWorker
import app.torvetro.arac.servis.TorvetroServisi

/** Servis işçisini verilen servisle çalıştırır. */
internal suspend fun serviceWorkerTask(servisi: TorvetroServisi) {
    // Returns only when ServiceWorker.work returns; its exceptions reach the caller.
    ServiceWorker.work(servisi)
}
