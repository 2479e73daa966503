package app.torvetro.ui

/** One section of a partition layout: its kind and, for an app section, the package shown. */
data class Partition(val kind: SignalResponse, val packageName: String? = null) {
    val content: SignalResponse get() = kind
    val type: SignalResponse get() = kind
    val key: String get() = kind.key
    val isTorvetro: Boolean get() = kind == SignalResponse.PRIMARY
    val isHarita: Boolean get() = kind == SignalResponse.SECONDARY

    companion object {
        val DEFAULT = Partition(SignalResponse.PRIMARY)

        /** DriveModeSwitch's name for the single full-screen shape. */
        val TAM: VehicleSize get() = VehicleSize.TAM
    }
}
