package app.torvetro.arac.byd

/**
 * The cluster frames ClusterFrameSender sends (its frameIndex 1..5), named for its error line by the frame they carry.
 */
object AdasPacket {
    @JvmStatic
    fun nameOf(index: Int): String = when (index) {
        1 -> "23,50,00,08,01,00"
        2 -> "23,50,00,08,01,01"
        3 -> "26,F0,00,28,01,06"
        4 -> "43,20,00,00,01,01"
        5 -> "43,20,00,21,01,01"
        else -> "#$index"
    }
}
