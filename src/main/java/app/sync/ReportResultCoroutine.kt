/*
 * Forwards a command result for the service to OwnerRegistry.sonucunuGonderGuvenli.
 */
package app.sync

import app.torvetro.arac.byd.AracKomutlari

suspend fun reportResultCoroutine(service: ResultContext, result: AracKomutlari.Sonuc) {
    OwnerRegistry.sonucunuGonderGuvenli(service, result)
}
