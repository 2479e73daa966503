package app.torvetro.ui

import android.content.Context

/** The installed app [packageName] with label and icon, or null ([ComposeScreens.loadAppEntry]). */
internal fun loadAppEntry(context: Context, packageName: String): PackageEntry? =
    ComposeScreens.loadAppEntry(context, packageName)

/** The app's shown label ([PackageEntry.ad]). */
val PackageEntry.name: String get() = ad
