package app.torvetro.ui

import android.content.Context

/** The installed navigation apps and the one the driver prefers ([NavigationApps]). */
object AppsRepository {
    /** Navigation apps that can be launched, as package to name. */
    fun loadApps(context: Context): ArrayList<Pair<String, String>> = NavigationApps.findNavApps(context)

    /** The stored choice if still installed, else the first app, else null. */
    fun pickPreferred(context: Context, apps: List<Pair<String, String>>): Pair<String, String>? =
        NavigationApps.pickPreferredApp(context, apps)

    /** The preferred navigation app among those installed. */
    @JvmStatic
    fun load(context: Context): Pair<String, String>? = pickPreferred(context, loadApps(context))

    /** The preferred app among a loaded list (package to name pairs, as [loadApps] gives them). */
    @Suppress("UNCHECKED_CAST")
    fun findMatch(context: Context, apps: List<Any?>): Pair<String, String>? =
        pickPreferred(context, apps.filterIsInstance<Pair<*, *>>() as List<Pair<String, String>>)
}
