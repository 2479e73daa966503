package app.torvetro.ui

import android.content.Context

/** Loads the launchable apps (package, label) for ListLoadJob. */
class ContextInitializer(private val context: Context) {
    suspend operator fun invoke(): List<Any?> = LauncherAppLoader2(context).load()
}
