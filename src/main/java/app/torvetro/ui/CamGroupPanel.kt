package app.torvetro.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.recording.CacheStatus
import app.input.localize
import app.climate.theme.AppIcons
import java.util.Locale

/**
 * BYD kamera kaydı grubunun içeriği: kayıt bilgisi (isteğe bağlı otomatik
 * silme sınırıyla) ve SD kart takılıysa kullanılan/boş alan (GB).
 */
fun camGroupPanel(
    autoClose: Boolean,
    sizeLimitMb: Int,
    stats: CacheStatus,
): @Composable ColumnScope.() -> Unit = {
    DashboardComponents.StatTile(localize("dc.bydKayit"), localize("bk.salt") + (if (autoClose) " " + localize("bk.otoSil", "gb" to (sizeLimitMb / 1000)) else ""), icon = AppIcons.recording())
    if (stats.sdCardPresent)
        DashboardComponents.StatTile(localize("dc.bydDurum", "kullanilan" to "%.1f".format(Locale.ROOT, stats.usedMb / 1024.0), "bos" to "%.1f".format(Locale.ROOT, stats.freeMb / 1024.0)), null, true)
}
