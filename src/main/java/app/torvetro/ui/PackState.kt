package app.torvetro.ui

/** The pack states [PackManager.packageMap] holds, as named by callers that reset a pack. */
object PackState {
    /** No version of the pack is installed ([NotInstalled]). */
    @JvmField
    val NONE: MarkerInterface = NotInstalled
}
