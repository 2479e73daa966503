package app.torvetro.ui

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The app-list side of the app screens in this package: the installed-app row type the launcher
 * app list (loadLauncherApps) builds and sorts (SortComparator(1), by appName).
 */
object AppScreens {
    typealias PackageEntry = app.torvetro.ui.PackageEntry

    /**
     * One launcher app: package name, label and icon. An icon that could not be loaded (null) is
     * kept as an empty 1x1 image, so the app still shows in the list.
     */
    fun PackageEntry(packageName: String, label: String, icon: ImageBitmap?): app.torvetro.ui.PackageEntry =
        app.torvetro.ui.PackageEntry(packageName, label, icon ?: ImageBitmap(1, 1))
}

