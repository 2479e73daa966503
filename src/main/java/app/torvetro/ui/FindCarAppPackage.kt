package app.torvetro.ui

import android.content.Context
import android.content.Intent
import app.torvetro.arac.gosterge.CarPlatforms
import app.torvetro.arac.gosterge.SortKeySelector
import app.torvetro.arac.gosterge.ViewState2

/** Bilinen paketler ve bu uygulama dışında, paket adında ya da boşluksuz etiketinde seçili
 *  platformun anahtarını ("androidauto"/"carplay") içeren başlatıcı uygulamalarından
 *  sıralamada ilk gelenin paket adını döndürür. */
internal suspend fun findCarAppPackage(context: Context, state: ViewState2): String? {
    val pm = context.packageManager
    // If the launcher query throws, the list is empty and the function returns null.
    val apoller = runCatching {
        pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0,
        ).map { it.activityInfo.packageName to it.loadLabel(pm).toString() }
    }.getOrDefault(emptyList())
    val kayitli = CarPlatforms.packagesFor(state.selected)
    // Any selection other than "androidauto" is matched against "carplay".
    val anahtar = if (state.selected == "androidauto") "androidauto" else "carplay"
    // Spaces are removed from the label before matching, so a label "Android Auto" matches the key
    // "androidauto". This app and already registered packages never count.
    return apoller.filter { (pkg, etiket) ->
        pkg !in kayitli && pkg != "app.torvetro.arac" &&
            (pkg.lowercase().contains(anahtar) ||
                  etiket.lowercase().replace(" ", "")
                      .contains(anahtar))
    }.sortedWith(compareBy(SortKeySelector(4), SortKeySelector(5))).firstOrNull()?.first
}
