package nobet

/** The screen-wake steps of the standby screen job, in the order their results are reported. */
object FrameStats {
    val adimlar: List<String> = listOf(
        "wakeup",
        "stopBootAnimation",
        "dealAccOnBootBusiness",
        "AccStatusChangedToListener",
        "TurnBacklightOn",
    )
}
