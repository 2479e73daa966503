/*
 * Polls the surroundings CAN data and publishes a KadranCevre into servis.connectionState, pinging
 * renderListener with trySend whenever that value changes. While camera mode is off it clears the
 * state once and rechecks every 500 ms. While it is on, the loop ticks every 50 ms but rebuilds
 * only on a new CevreCan version, after 250 ms, or when the clock has gone back. The rebuilt value
 * is rounded and compared by data-class equality, so unchanged readings cause no render ping.
 */
package app.dashboard

import app.torvetro.arac.byd.CevreCan
import app.torvetro.arac.byd.CevreCozucu
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.kadran.KadranKopruServisi
import app.torvetro.ui.GaugeMath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.roundToInt

internal class CevreUpdateLoop(
    private val servis: KadranKopruServisi,
    private val renderListener: Channel<Unit>,
) {
    suspend fun CoroutineScope.execute(): Unit {
        // Çevre verisi yalnız kamera modu açıkken okunur ve yayınlanır.
        var lastVersion = Long.MIN_VALUE
        var lastScanAt = 0L
        while (isActive) {
            // Kamera modu kapalıysa önceki çevre durumu temizlenir.
            if (!KadranKopruServisi.isCameraModeActive(servis)) {
                if (servis.connectionState != null) {
                    servis.connectionState = null
                    renderListener.trySend(Unit)
                }
                delay(500)
                continue
            }
            val surum = CevreCan.surum()
            val now = System.currentTimeMillis()
            // CAN sürümü değiştiyse ya da 250 ms geçtiyse yeniden tara.
            if (surum != lastVersion || now - lastScanAt >= 250 || now < lastScanAt) {
                lastVersion = surum
                lastScanAt = now
                var next: KadranCevre? = null
                // When there is no subscription, next stays null, which clears the published
                // state.
                if (CevreCan.aboneMi()) {
                    val snap = CevreCan.anlik(now)
                    // Kadran alanındaki hedefler, koordinatları 1 ondalığa yuvarlanarak yeniden kurulur.
                    val gorunecek = snap.hedefler
                        .filter { it.y in -20f..120f && kotlin.math.abs(it.x) <= 15f }
                        .map {
                            // Example: an x of 3.14 becomes 31.4, rounds to 31, then gives 3.1.
                            CevreCozucu.Hedef(
                                it.yer,
                                it.tur,
                                (it.x * 10f).roundToInt() / 10f,
                                (it.y * 10f).roundToInt() / 10f,
                                it.ana,
                            )
                        }
                    val solTip = CevreParser.lineTypeIndex(snap.solCizgi)
                    val sagTip = CevreParser.lineTypeIndex(snap.sagCizgi)
                    // A null cizgiDurumu makes all three lane flags false.
                    val ldwSol = snap.cizgiDurumu?.sol == 3
                    val ldwSag = snap.cizgiDurumu?.sag == 3
                    val icc = snap.cizgiDurumu?.icc == 2
                    val acc = snap.acc?.durum == 2
                    // Yol eğriliği 5 ondalığa yuvarlanır; sonsuz ya da NaN ise null.
                    val egrilik = snap.egrilik?.let {
                        // Example: 0.0012345 times 100000 is 123.45, which rounds to 123 and gives
                        // 0.00123.
                        if (it.isNaN() || it.isInfinite()) {
                            null
                        } else {
                            (it.toFloat() * 100000f).roundToInt() / 100000f
                        }
                    }
                    val korSol = GaugeMath.isActiveMovement(KorNoktaCan.oku(false, now)?.first)
                    val korSag = GaugeMath.isActiveMovement(KorNoktaCan.oku(true, now)?.first)
                    val candidate =
                        KadranCevre(
                            hedefler = gorunecek, solTip = solTip, sagTip = sagTip,
                            ldwSol = ldwSol, ldwSag = ldwSag, icc = icc, acc = acc,
                            egrilik = egrilik, korSol = korSol, korSag = korSag,
                        )
                    // An all-default candidate becomes null, so "nothing to show" and "not
                    // subscribed" publish the same value.
                    if (!candidate.isEmpty()) next = candidate
                }
                if (next != servis.connectionState) {
                    servis.connectionState = next
                    renderListener.trySend(Unit)
                }
            }
            delay(50)
        }
    }
}
