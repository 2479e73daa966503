package app.torvetro.arac.gosterge

/** Which recent cluster targets may be offered again. */
object TargetRules {
    /** Display names of screens that have no dial to project on. */
    val noDialNames: List<String> = emptyList()

    /** "yansit" or an app the cluster can run. */
    fun isValidTarget(target: String?): Boolean = target == "yansit" || AppTargets.isLaunchable(target)
}
