package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dashboard.DialSettings
import app.dial.DeviceRecord
import app.dial.DevreDisiKayitlari
import app.input.localize
import app.torvetro.flow.FlowStore

// Written: the imported dial files' rows on the GOSTERGE page ("tkd.baslik", "My designs"). [dial] holds the dial
// settings in force (KadranSettings, a DialSettings), read when a row's tap runs.

/**
 * The stored dial files (LoadStateCoroutine2's scan, again whenever the disabled list's revision moves): one row per
 * file with its date, "tkd.kapali" for a file on the disabled list and "tkd.kamera" for one with a camera part; a tap
 * chooses the file as the community dial (ActionDispatcher4 6), the chosen one is marked (DashboardSectionContent 1),
 * and a disabled file's "tkd.yenidenDene" takes it off the disabled list (ActionDispatcher4 7).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DialFileRows(context: Context, dial: MutableState<Any>) {
    val revision = DevreDisiKayitlari.surum.collectAsState().value
    val files = produceState<Any?>(null, context, revision, producer = LoadStateCoroutine2(context)).value as List<DeviceRecord>?
    val community = (dial.value as DialSettings).community
    val chosen = remember(community) { mutableStateOf(ChoiceOption(community.orEmpty(), "")) }
    val scope = rememberCoroutineScope()
    val colors = LocalAppColors.current
    StatTile(localize("tkd.baslik"), if (files?.isEmpty() == true) localize("tkd.bos") else null)
    for (file in files.orEmpty()) {
        val text = listOfNotNull(
            file.tarihEtiketi,
            if (file.aktif) null else localize("tkd.kapali"),
            if (file.arkaKameraVar) localize("tkd.kamera") else null,
        ).joinToString("\n").ifEmpty { null }
        StatTile(file.dosyaAdi, text, subtitle = true, onClick = { ActionDispatcher4(context, dial.value, FlowStore(file.dosyaAdi), 6)() }, trailing = {
            DashboardSectionContent(colors, chosen, ChoiceOption(file.dosyaAdi, ""), 1)()
            if (!file.aktif) ActionButton(localize("tkd.yenidenDene")) { ActionDispatcher4(context, scope, FlowStore(file.dosyaAdi), 7)() }
        })
    }
}
