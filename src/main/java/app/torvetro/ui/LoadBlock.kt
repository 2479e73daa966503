package app.torvetro.ui

import android.content.Context

/**
 * Loads the launchable navigation apps (package to name, [NavigationApps.findNavApps]) for
 * [loadCache]; a failing lookup gives an empty list (the body LoadConfigCoroutine holds).
 */
class LoadBlock(private val context: Context) {
    fun invoke(): List<Any?> = runCatching { NavigationApps.findNavApps(context) }.getOrDefault(emptyList())
}
