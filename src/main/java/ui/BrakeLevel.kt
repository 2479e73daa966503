package ui

/**
 * Fren seviyesi (%): pedal bırakılmışsa (durum 0) 0; yoksa pedal derinliği 0..100'e kırpılır;
 * derinlik okunamayıp pedal basılıysa (durum 1 ya da 2) 100. Hiçbiri yoksa null.
 */
fun clampBatteryPercent(depthPercent: Double?, pedalState: Double?): Double? = when {
    pedalState == 0.0 -> 0.0
    depthPercent != null && depthPercent.isFinite() -> depthPercent.coerceIn(0.0, 100.0)
    pedalState != null && pedalState >= 1.0 -> 100.0
    else -> null
}
