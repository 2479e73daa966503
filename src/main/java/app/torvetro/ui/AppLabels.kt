package app.torvetro.ui

import android.content.Context

/** The installed app's label for [packageName], or null when it can't be resolved (loadMissingKeys). */
fun Context.voiceAppLabel(packageName: String, context: Context): String? = runCatching {
    val pm = context.packageManager
    pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
}.getOrNull()
