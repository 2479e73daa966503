package app.dashboard

/**
 * The dial screen's state (DashboardScreens.renderDashboard / drawDashboard), made from each full
 * frame the service sends ([DialPacket], published by [KadranBridge.publishState]). Fields no frame
 * carries keep their default.
 */
data class DashboardState(
    /** A frame has arrived, so the screen can be drawn instead of the plain fill. */
    @JvmField val ready: Boolean = false,
    @JvmField val dial: DialSettings = DialSettings(),
    /** The front camera's status ("km"): "aciliyor", "hazir" ... */
    @JvmField val cameraStatus: String = "",
    /** The label in app mode ("ug"). */
    @JvmField val appTitle: String = "",
    /** The label in the other modes: the projection's status ("pj"). */
    @JvmField val title: String = "",
    /** The strip is hidden ("s"). */
    @JvmField val overlayHidden: Boolean = false,
    @JvmField val language: String? = null,
    @JvmField val themeJson: String? = null,
    @JvmField val numberFormat: String? = null,
    @JvmField val unitFormat: String? = null,
    @JvmField val mirrorLevels: Any? = null,
    /** The road-condition preview shown for [sessionDuration] ms from [sessionStart]. */
    @JvmField val session: Session? = null,
    @JvmField val sessionStart: Long = 0L,
    @JvmField val sessionDuration: Long = 0L,
    @JvmField val message: String? = null,
    @JvmField val profile: Profile? = null,
    @JvmField val badgeCount: Int? = null,
    /** The renderers' light/dark flag ("g", [DialPacket.daytime]). */
    @JvmField val daytime: Boolean = false,
    /** The helper's channel of the app shown on the dial ("uk"); negative: no channel. */
    @JvmField val appChannel: Int = -1,
) {
    /** The projection's status ([title]): "hazir" while a phone projection is on the dial. */
    val projection: String get() = title

    /** The app's status ([appTitle]): "hazir" while the app is on its channel. */
    val app: String get() = appTitle

    /** The dial settings in force ([dial]). */
    val settings: DialSettings get() = dial

    companion object {
        /** The state a full frame gives. */
        @JvmStatic
        fun from(w: DialPacket): DashboardState = DashboardState(
            ready = true,
            dial = w.settings,
            cameraStatus = w.camera,
            appTitle = w.app,
            title = w.projection,
            overlayHidden = w.stripHidden,
            language = w.language,
            numberFormat = w.language,
            unitFormat = w.unit,
            session = w.preview?.let { Session(it) },
            sessionStart = w.time,
            sessionDuration = w.previewRemainingMs,
            daytime = w.daytime,
            appChannel = w.appChannel,
        )
    }
}

/** DashboardContent's name for the dial screen state. */
typealias AppSettings2 = DashboardState
