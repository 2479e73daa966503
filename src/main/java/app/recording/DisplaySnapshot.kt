package app.recording

data class DisplaySnapshot(
    val usbDevices: Set<UsbDeviceId>,
    val cameras: Set<String>,
    val externalDevices: Set<String>,
) {
    /**
     * externalDevices counts in equals and appears here.
     */
    override fun toString(): String =
        "Goruntu(usb=$usbDevices, kameralar=$cameras, harici=$externalDevices)"
}
