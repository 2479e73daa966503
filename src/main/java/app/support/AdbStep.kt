package app.support

/**
 * Steps of the ADB readiness check (adbReadinessCheck), in the order they run; [numara] is the step
 * number sent with the "yardimci.adbAdim" event.
 */
enum class AdbStep(val numara: Int) {
    /** Reading the vendor's ADB settings. */
    OEM(1),
    /** Asking the settings service bridge (Android side). */
    ANDROID(2),
    /** Probing classic (wireless) ADB. */
    KLASIK(3),
    /** Checking again after the classic probe. */
    YENILE(4),
}

/** AdbReadinessCheck / AdbStepReporter's name for [AdbStep]. */
typealias ChannelCloser = AdbStep
