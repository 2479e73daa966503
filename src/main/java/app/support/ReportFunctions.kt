package app.support

/**
 * A progress sink that reports nowhere, by kind: 25 is the manifest download's progress
 * (ManifestDownloader), which is not shown, as PackManager passes `{ }` for the same manifest
 * download; 19 is the value WakeLockController's SecureRandom constructor keeps in its second lock
 * slot, where nothing calls it.
 */
class ReportFunctions(@JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(bytes: Long) {
    }
}
