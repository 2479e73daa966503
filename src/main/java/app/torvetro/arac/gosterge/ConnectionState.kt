package app.torvetro.arac.gosterge

/**
 * The helper connection as the app sees it, refreshed from each status reply of the helper
 * (`kip`, `ekran`, `servis`, `altCubuk`, `park.kod`, `hata`).
 */
data class ConnectionState(
    val connected: Boolean = false,
    val connecting: Boolean = false,
    /** The helper's mode: "kapalı", "yansit", "telemetri", "uygulama" or "sinyal". */
    val mode: String = "kapal\u0131",
    val packageName: String? = null,
    val screenId: Int = -1,
    val displayName: String? = null,
    val service: Boolean = false,
    val taskbar: Boolean = false,
    val parkCode: String = "kapali",
    val error: String? = null,
    val pauseWhenIdle: Boolean = false,
    /** The helper is allowed to start itself ("otomatik"; the settings helper card's "yh.otomatik" row). */
    val autoStart: Boolean = false,
    /** Auto start waits for a permission in the car's own settings ("otomatikIzin"; the "yh.bydIzni" hint). */
    val autoStartPermission: Boolean = false,
    /** The helper is allowed to run in the background ("arkaPlan"; the "yh.arkaPlan" row). */
    val background: Boolean = false,
) {
    /** The helper answers: the same as [connected], under the name the dial trackers read. */
    val enabled: Boolean get() = connected

    /** The helper answers (the main screen's "pk.chipYardimci" chip shows while it does not). */
    val isActive: Boolean get() = connected

    /** The park connection's state word from the helper ("park"."kod"). */
    val status: String get() = parkCode

    /** The app shown on the cluster in "uygulama" mode. */
    val targetPackage: String? get() = packageName

    // The same state under the names the route launcher (MapRouteLauncher) reads as a DisplaySetting.
    val etkin: Boolean get() = connected
    val yazilim: String get() = mode
    val uygulamaPaketi: String? get() = packageName

    /** The setup's car link row status line: connecting, else the helper's error (a text key), else awaiting. */
    val statusText: String get() = app.input.localize(if (connecting) "yh.baglaniyor" else error ?: "yh.bekliyor")

    /** Mirroring or running an app on the cluster. */
    fun isProjecting(): Boolean = connected && (mode == "yansit" || mode == "uygulama")
}

/** The helper's connection state under the name the setup's car link (PermissionScreen, VehicleStatusPoller) reads it by. */
typealias VehicleConnectionState = ConnectionState
