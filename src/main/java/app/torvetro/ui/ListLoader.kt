package app.torvetro.ui

import android.content.Context

/** The list ContextLoader2 loads: the installed navigation apps (package, label). */
object ListLoader {
    fun load(context: Context): List<Pair<String, String>> = NavigationApps.findNavApps(context)
}
