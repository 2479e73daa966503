package app.support

import app.torvetro.arac.servis.TorvetroServisi

/** Servisin başlangıç işini askıya alınabilir bir iş olarak çalıştırır. */
suspend fun ServiceStartJob2(service: TorvetroServisi) {
    // The service is the receiver, so runStartJob resolves against its members and extensions.
    with(service) { runStartJob() }
}
