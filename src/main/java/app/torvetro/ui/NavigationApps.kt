/*
 * Discovers installed navigation apps, reads saved addresses and the preferred app from the
 * torvetro_nav preferences, and launches a route to an address. navigateTo calls findNavApps,
 * narrows the result with pickPreferredApp, then builds an app-specific URI and starts that app
 * with it.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.sync.MapRouteLauncher
import java.net.URLEncoder

object NavigationApps {

    val navPackages = listOf(
        "app.revanced.android.apps.maps",
        "com.google.android.apps.maps",
        "com.waze", "ru.yandex.yandexnavi", "ru.yandex.yandexmaps",
    )

    @JvmStatic
    fun findNavApps(context: Context): ArrayList<Pair<String, String>> {
        val pm = context.packageManager
        val q = pm.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=")), 0
        ).map { it.activityInfo.packageName }
        // distinct keeps first occurrences, so the fixed navPackages order leads the list.
        // Packages without a launch intent are dropped.
        return (navPackages + q)
            .distinct()
            .filter { pm.getLaunchIntentForPackage(it) != null }
            .mapTo(ArrayList<Pair<String, String>>()) { pkg ->
                val name = runCatching {
                    pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
                }.getOrDefault(pkg)
                pkg to name
            }
    }

    /** Kayıtlı adresler: yalnızca "ev" ve "is" anahtarları; boş değerler atlanır. */
    fun loadSavedNav(context: Context): Map<String, String> {
        val p = context.getSharedPreferences("torvetro_nav", Context.MODE_PRIVATE)
        return listOf("ev", "is")
            .mapNotNull { key -> p.getString(key, null)?.takeIf { it.isNotBlank() }?.let { key to it } }
            .toMap()
    }

    /** Adresi tercih edilen navigasyon uygulamasında açar; açılamazsa false döner. */
    fun navigateTo(context: Context, adres: String): Boolean {
        val apps = findNavApps(context)
        val app  = pickPreferredApp(context, apps) ?: return false
        val pkg  = app.first
        // URLEncoder turns spaces into + and these are rewritten as %20, so "Main St 5" becomes
        // "Main%20St%205". A literal + is already %2B and stays unaffected.
        val q    = URLEncoder.encode(adres, "UTF-8").replace("+", "%20")

        // Packages that isMapsPackage rejects and that are not named in the when fall back to a
        // plain geo query.
        val baseUri: String = if (MapRouteLauncher.isMapsPackage(pkg)) {
            "https://www.google.com/maps/dir/?api=1&destination=".toString() + q + "&travelmode=driving".toString()
        } else when (pkg) {
            "com.waze" -> "https://waze.com/ul?q=".toString() + q + "&navigate=yes".toString()
            "ru.yandex.yandexnavi" -> "yandexnavi://map_search?text=" + q
            else -> "geo:0,0?q=" + q
        }

        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the app. Any exception from
        // startActivity is caught and reported as false.
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(baseUri))
                    .setPackage(pkg)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.onSuccess { return true }

        return false
    }

    fun pickPreferredApp(
        context: Context,
        liste: List<Pair<String, String>>,
    ): Pair<String, String>? {
        val preferred = context.getSharedPreferences("torvetro_nav", Context.MODE_PRIVATE)
            .getString("uygulama", null)
        // An unset preference, or one naming an app not in the list, falls back to the first app,
        // so null comes only from an empty list.
        return liste.firstOrNull { it.first == preferred } ?: liste.firstOrNull()
    }
}
