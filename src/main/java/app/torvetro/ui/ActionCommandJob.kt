package app.torvetro.ui

import android.content.Context
import app.trip.ReadingCache
import dashboard.DriveGear

/**
 * OTOMASYON KOMUTUNU GEÇERLİ SÜRÜŞ MODUNUN ŞEKLİNE UYGULAR.
 *
 *   · "degistir" -> aktif bölümü aç/kapat arası değiştir.
 *   · "ac" -> aktif bölümü aç.
 *   · "kapat" -> aktif bölümü kapat.
 *   · "esit" -> ayırıcıları eşit aralıklara yerleştir ve bölümü aç.
 *   · "torvetroBuyuk" / "haritaBuyuk" -> ilgili bölümü büyüt.
 *
 * Tam şekilde (TAM) aç/değiştir/eşit komutları önce 2-bölüm şekline indirir.
 */
class ActionCommandJob(
    private val context: Context,
    private val command: String,
) {
    /**
     * @return komut tanınmadıysa false, aksi halde true.
     */
    operator fun invoke(): Boolean {
        // An unknown command returns false before any settings are loaded or written.
        if (command !in SegmentHelper.ALL) return false

        // Load first so that current() reflects the stored settings.
        DriveSettingsStore.load(context.applicationContext)
        val ayar = DriveSettingsStore.current()
        // Mod ayarlanmamışsa: otomatikte araç durumundan, değilse PARK.
        val modu = ScopeHolder.currentMode
            ?: if (ayar.otomatik) ActionHelper.findByKip(DriveGear.fromSnapshot(ReadingCache.state.value)) else DriveMode.PARK
        val sekilAyar = ayar.sekil(modu)
        val sablon = sekilAyar.sablon

        val yeniSekil: PartitionLayoutState? = when (command) {
            "degistir" -> {
                // The full layout has no single section to toggle, so it is reduced to the
                // two-section layout.
                if (sablon == VehicleSize.TAM) {
                    SegmentHelper.resetSegments(sekilAyar, VehicleSize.IKI)
                } else {
                    sekilAyar.copy(
                        collapsed = !sekilAyar.collapsed,
                    )
                }
            }
            "ac" -> {
                if (sablon == VehicleSize.TAM) {
                    SegmentHelper.resetSegments(sekilAyar, VehicleSize.IKI)
                } else {
                    sekilAyar.copy(collapsed = false)
                }
            }
            "kapat" -> {
                // Closing leaves the full layout as it is, so the equality check below returns
                // true without writing.
                if (sablon == VehicleSize.TAM) {
                    sekilAyar
                } else {
                    sekilAyar.copy(collapsed = true)
                }
            }
            "esit" -> {
                val taze = if (sablon == VehicleSize.TAM) {
                    SegmentHelper.resetSegments(sekilAyar, VehicleSize.IKI)
                } else {
                    sekilAyar
                }
                // n sections need n-1 dividers at i/n; for n=3 these are 1/3 and 2/3.
                val n = taze.sablon.tmplN
                val esit = (1..n - 1).map { i ->
                    i.toFloat() / n
                }
                taze.copy(dividers = esit, collapsed = false)
            }
            "torvetroBuyuk" -> SegmentHelper.highlightSegment(sekilAyar) { it.isTorvetro }
            "haritaBuyuk" -> SegmentHelper.highlightSegment(sekilAyar) { it.isHarita }
            else -> null
        }

        yeniSekil ?: return false
        // The command is still reported as handled when nothing changes, but nothing is written.
        if (yeniSekil == sekilAyar) return true  // Şekil zaten bu.

        // Only this mode's layout is replaced, and the change is tagged as coming from automation.
        DriveSettingsStore.applySettings(
            context.applicationContext,
            ayar.sekil(modu, yeniSekil),
            "otomasyon",
        )
        return true
    }
}
