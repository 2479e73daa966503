/*
 * Value pairing a USB device id with a camera name; equality covers both fields.
 */
package app.recording

data class CameraSelection(
    val usbDevice: UsbDeviceId,
    val cameraName: String,
) {
    override fun toString(): String = "Aday(usb=$usbDevice, kamera=$cameraName)"
}
