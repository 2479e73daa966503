/*
 * Builds the list of media apps a user can pick as a source, each paired with an optional 96×96
 * icon. It gathers three inputs: active media sessions with their playing flag, packages offering
 * a MediaBrowserService, and activities in the music category. A failing query leaves its input
 * empty. Session packages come first, then the other candidates sorted by label. Only packages
 * with a launch intent or an active session are kept. A package with several distinct launch
 * entries becomes one row per entry. Rows are marked active or playing from the sessions or from
 * the current BydMediaControl state.
 */
package app.torvetro.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.service.media.MediaBrowserService
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.enginesound.AppLabelResolver
import app.enginesound.BydMediaControl
import app.enginesound.Kaynak
import app.enginesound.ListRow
import app.enginesound.MediaHelper
import app.enginesound.SourceType
import app.actions.PackageLookup
import app.torvetro.arac.medya.TorvetroBildirimDinleyici

suspend fun mediaUygulamalariniYukle(context: Context): List<Pair<Kaynak, ImageBitmap?>> {
    val paketYoneticisi = context.packageManager
    // getActiveSessions needs this app's notification listener to have access. Any exception, such
    // as a missing grant, yields an empty list instead of failing the load.
    val etkinOturumlar = runCatching {
        val component = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val bildirim = ComponentName(context, TorvetroBildirimDinleyici::class.java)
        component.getActiveSessions(bildirim).map { controller ->
            controller.packageName to (controller.playbackState?.state == PlaybackState.STATE_PLAYING)
        }
    }.getOrDefault(emptyList())
    val mediaServisler = runCatching {
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE)
        paketYoneticisi.queryIntentServices(intent, 0).map { it.serviceInfo.packageName }
    }.getOrDefault(emptyList())
    val muzikKategorisi = runCatching {
        val intent = Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.APP_MUSIC")
        paketYoneticisi.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }
    }.getOrDefault(emptyList())
    // May hold the same package twice or a session package; both are removed below.
    val adaylar = mediaServisler + muzikKategorisi
    // One label cache is shared by both resolvers, so a label looked up for sorting is not
    // resolved again for the rows.
    val etiketHaritasi = HashMap<String, String>()
    val takmaAdlar = MediaHelper.packageAliases
    val filen = context.packageName
    val siralamaAnahtari = AppLabelResolver(etiketHaritasi, context, 1)
    // Example: sessions (A, paused), (B, playing), (A, playing) with labels "alpha" and "beta".
    // Playing entries sort first by lowercase label, giving A, B, A, and distinct reduces this to
    // A, B. The app's own package is dropped.
    val oturumPaketleri = etkinOturumlar
        .filter { it.first != filen }
        .sortedWith(compareByDescending<Pair<String, Boolean>> { it.second }.thenBy { siralamaAnahtari(it.first).lowercase() })
        .map { it.first }
        .distinct()
    val baslaticiAdaylari = adaylar.filter { it != filen && it !in oturumPaketleri }
        .distinct()
        .sortedBy(siralamaAnahtari)
    // The launch check uses the package from MediaHelper.resolvePackage, but the original package
    // name is what is kept.
    val medyaAdaylari = (oturumPaketleri + baslaticiAdaylari).filter { paket ->
        paketYoneticisi.getLaunchIntentForPackage(MediaHelper.resolvePackage(paket, PackageLookup(paketYoneticisi, 1)::hasLaunchIntent)) != null ||
                etkinOturumlar.any { it.first == paket }
    }
    // Reads only the current value of the flow, so later state changes do not update the list.
    val medyaDurumu = BydMediaControl.stateFlow.value
    // The BYD state takes part in matching only when its code is "hazir" and its source is "byd";
    // otherwise secilenModKaynagi stays null.
    val baydavBolge = medyaDurumu.takeIf {
        it.code == "hazir" && it.source == "byd"
    }
    // A bydType that matches no SourceType name also gives null.
    val secilenModKaynagi = baydavBolge?.bydType?.let { kodu -> SourceType.entries.firstOrNull { it.name == kodu } }
    val aliases = MediaHelper.packageAliases
    val etiketCoz = AppLabelResolver(etiketHaritasi, context, 0)
    // Launch entries are made unique by their first element. Fewer than two unique entries give
    // one row with no event and the package label. Example: three entries, two of which share a
    // first element, give two rows.
    val medyaGirdileri = medyaAdaylari.flatMap { paket ->
        BydMediaControl.baslaticilar(paketYoneticisi, paket)
            .distinctBy { it.first }
            .let { farklar ->
                if (farklar.size < 2) {
                    listOf(ListRow(paket, null, etiketCoz(paket)))
                } else {
                    farklar.map { girdi ->
                        ListRow(paket, girdi.first, girdi.second.ifBlank { etiketCoz(paket) })
                    }
                }
            }
    }
    // For caliyor, && binds tighter than ||. The entry is playing if a session for its package is
    // playing, or if it matches the BYD state and that state reports playing.
    val hazirMedyaApps = medyaGirdileri.map { kaynak ->
        Kaynak(
            paket = kaynak.packageName,
            etkinlik = kaynak.event,
            ad = kaynak.name,
            aktif = etkinOturumlar.any { it.first == kaynak.packageName } || BydMediaControl.eslesiyor(
                secilenModKaynagi,
                medyaDurumu,
                kaynak
            ),
            caliyor = etkinOturumlar.any { it.first == kaynak.packageName && it.second } || BydMediaControl.eslesiyor(
                secilenModKaynagi,
                medyaDurumu,
                kaynak
            ) && medyaDurumu.playing
        )
    }
    // A failed icon load only leaves the icon null; the entry is still returned.
    return hazirMedyaApps.map { kaynak ->
        val ikon = runCatching {
            val d = context.packageManager
            // Önce activity ikonu; yoksa uygulamanın Application ikonu.
            val d0 = kaynak.etkinlik?.let {
                d.getActivityIcon(ComponentName(kaynak.paket, it))
            }
            val ikonDrawable = d0 ?: d.getApplicationIcon(kaynak.paket)
            // Every icon is drawn stretched into a fixed 96×96 ARGB bitmap, whatever its own size.
            val b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(b)
            ikonDrawable.setBounds(0, 0, 96, 96)
            ikonDrawable.draw(canvas)
            b.asImageBitmap()
        }.getOrNull()
        kaynak to ikon
    }
}
