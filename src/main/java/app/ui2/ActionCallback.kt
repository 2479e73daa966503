package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.dashboard.AppInfoLoader
import app.input.localize
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.ErrorCode
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.PackManager
import app.torvetro.ui.RatioInfo
import app.torvetro.ui.VersionSizeInfo
import app.torvetro.ui.textStyle
import app.torvetro.ui2.PillButton
import java.util.Locale

/**
 * Drawer page content opened from the dial's menu (KadranColors kind 24). Kind 1 is the 3D car model page ("mp.ayar"):
 * the model pack of the car's model ([PackManager.resolveId]) with its state from [PackManager.packageMap] and the
 * download / update / delete actions of [AppInfoLoader] (kinds 1, 2 and 3). [state] is the menu row's state.
 */
class ActionCallback(private val state: MutableState<Any?>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ModelPackPage()
    }

    @Composable
    private fun ModelPackPage() {
        val context = LocalContext.current
        val colors = LocalAppColors.current
        val info by AracKimligi.bilgi.collectAsState()
        val packs by PackManager.packageMap.collectAsState()
        val manifest by PackManager.manifestMap.collectAsState()
        val id = remember(info.modelName, manifest) { PackManager.resolveId(info.modelName) }
        val remote = manifest[id]
        val pack = packs[id]
        val status = when (pack) {
            is VersionSizeInfo -> localize("mp.hazir", "mb" to megabytes(pack.size))
            // Download progress is truncated to a whole percent.
            is RatioInfo -> localize("mp.iniyor", "n" to (pack.ratio * 100).toInt())
            is ErrorCode -> localize("mp.hataUzun")
            else -> if (remote != null) localize("mp.yok", "mb" to megabytes(remote.bayt)) else localize("mp.modelYok")
        }
        Column(Modifier.padding((16 / 1.5f).dp), verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
            Text(localize("mp.ayarAlt"), style = textStyle(22, 600).copy(color = colors.text))
            Text(localize("mp.aciklama"), style = textStyle(18).copy(color = colors.textMuted))
            Text(status, style = textStyle(19, 500).copy(color = colors.text))
            Row(horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
                when {
                    // A running download shows no action.
                    pack is RatioInfo -> Unit
                    pack is VersionSizeInfo -> {
                        if (remote != null && remote.surum > pack.version) {
                            PillButton(localize("mp.guncelle"), size = (56 / 1.5f).dp, onClick = AppInfoLoader(context, 2, id))
                        }
                        PillButton(localize("mp.sil"), size = (56 / 1.5f).dp, onClick = AppInfoLoader(context, 3, id))
                    }
                    remote != null ->
                        PillButton(localize("mp.indir", "mb" to megabytes(remote.bayt)), size = (56 / 1.5f).dp, onClick = AppInfoLoader(context, 1, id))
                }
            }
        }
    }

    private fun megabytes(bytes: Long): String = String.format(Locale.ROOT, "%.1f", bytes / (1024.0 * 1024.0))
}
