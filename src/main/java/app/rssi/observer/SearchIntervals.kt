package app.rssi.observer

/**
 * Telefon arama aralıkları (sn), "aramaAralikSn" için izin verilen değerler. 2 varsayılan,
 * 30 BluetoothAutomation'ın örneğindeki değer; başka değer kaydedilmez, okunurken 2'ye döner.
 */
object SearchIntervals {
    @JvmField
    val VALUES: List<Int> = listOf(2, 30)
}
