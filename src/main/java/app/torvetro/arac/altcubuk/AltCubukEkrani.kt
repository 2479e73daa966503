package app.torvetro.arac.altcubuk

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.background
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.ui.ClimateShortcuts
import app.input.localize
import app.theme.AppTheme
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import kotlinx.coroutines.launch

/** Alt çubuk etkinliğinin teması: uygulamanın gece/gündüz renkleri ve teması (AppTheme.ThemedContent). */
@Composable
fun TorvetroTema(icerik: @Composable () -> Unit) = AppTheme.ThemedContent(icerik)

/**
 * Alt çubuk ekranı: çubuğun başlığı, son çalıştırmanın iletisi ve çubukta görünen her kısayol için
 * bir satır; satıra dokunmak kısayolu çalıştırır (ClimateShortcuts.execute, çubuğun kendisinin yaptığı gibi).
 */
@Composable
fun SahteSogukTasarlabilirEkran(etkinlik: ComponentActivity) {
    val renkler = LocalAppColors.current
    remember(etkinlik) { ClimateShortcuts.load(etkinlik) }
    val ayarlar = ClimateShortcuts.settingsFlow.collectAsState().value
    val ileti = ClimateShortcuts.messageFlow.collectAsState().value
    val kapsam = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().background(renkler.background).padding((24 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
    ) {
        Text(localize("ay.s.torvetroCubugu"), style = textStyle(26, 500).copy(color = renkler.text))
        if (ileti.isNotEmpty()) Text(ileti, style = textStyle(18).copy(color = renkler.textMuted))
        for (kisayol in ClimateShortcuts.filterMenu(ayarlar, true).shortcuts) {
            Row(
                Modifier.fillMaxWidth().background(renkler.surface)
                    .clickable(role = Role.Button) { kapsam.launch { ClimateShortcuts.execute(etkinlik, kisayol) } }
                    .padding(horizontal = (24 / 1.5f).dp, vertical = (18 / 1.5f).dp),
            ) {
                Text(ClimateShortcuts.labelFor(kisayol), style = textStyle(21).copy(color = renkler.text))
            }
        }
    }
}
