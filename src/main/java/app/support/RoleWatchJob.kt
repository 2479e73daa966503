package app.support

import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.servis.TorvetroServisi

/** Göstergenin servise bağlı işini IO dağıtıcısında çalıştırır. */
suspend fun RoleWatchJob(service: TorvetroServisi) {
    // The coroutine suspends until runIoWork returns.
    GaugeAssistController.runIoWork(service)
}
