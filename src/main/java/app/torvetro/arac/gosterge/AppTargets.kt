package app.torvetro.arac.gosterge

/** Apps the cluster can run: a valid package name that the launcher can start. */
object AppTargets {
    fun isLaunchable(packageName: String?): Boolean {
        if (packageName == null || !PackagePolicy.packageNamePattern.matches(packageName)) return false
        val context = GaugeAssistController.appContext ?: return false
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }
}
