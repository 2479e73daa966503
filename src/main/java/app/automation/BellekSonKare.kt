package app.automation

/** The last stored location fix together with the odometer reading taken with it. */
data class BellekSonKare(val fix: OtomasyonKonumu, val km: Double)
