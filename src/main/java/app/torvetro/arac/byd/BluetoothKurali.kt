/*
 * Action type strings for turning Bluetooth on and off, plus an 8000 ms wait.
 */
package app.torvetro.arac.byd

/** Bluetooth aç/kapat eylem türleri. */
object BluetoothKurali {
    val TURLER = setOf("bluetoothAc", "bluetoothKapat")
    const val KAPAT = "bluetoothKapat"
    const val AC = "bluetoothAc"
    const val BEKLEME_MS = 8000L
}
