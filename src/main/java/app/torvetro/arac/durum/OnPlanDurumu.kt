package app.torvetro.arac.durum

/** Whether the bottom bar's screen (AltCubukActivity) is in front: set on resume, cleared on pause. */
object OnPlanDurumu {
    @Volatile
    var onde: Boolean = false
}
