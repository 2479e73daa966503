package app.automation

/*
 * STAND-IN: the meaning of the car's raw getSafetyBeltStatus codes is a device format that nothing
 * in the tree shows. This reads code 1 as fastened and 0 as unfastened (the automation and the
 * dashcam overlay use 1/0 with 0 = unfastened); any other code gives no reading.
 */

/** Emniyet kemeri alanlarını (kemerSurucu, kemerYolcu) ham kemer kodundan 1.0/0.0'a çevirir. */
internal class SeatBeltEvaluator {
    private fun fastened(code: Int?): Double? = when (code) {
        1 -> 1.0
        0 -> 0.0
        else -> null
    }

    /** Sürücü kemeri; ölçüm anı olmayan kod değer vermez. */
    fun driverBelt(code: Int?, measuredMs: Long?): Double? =
        if (measuredMs == null) null else fastened(code)

    /** Yolcu kemeri; yolcu kapısı açıkken (biniş/iniş) değer vermez. */
    fun passengerBelt(code: Int?, doorOpen: Boolean?): Double? =
        if (doorOpen == true) null else fastened(code)
}
