package app.recording

internal data class DisplaySnapshot(
    val usbDevices: Set<android.hardware.usb.UsbDevice>,
    val cameras: Set<android.hardware.camera2.CameraCharacteristics>,
    private val externalDevices: Set<ExternalCameraDevice>,
) {
    /**
     * The private externalDevices still counts in equals and appears here.
     */
    override fun toString(): String =
        "Goruntu(usb=$usbDevices, kameralar=$cameras, harici=$externalDevices)"
}
