package app.automation

/** A passenger presence reading: the value (1 present, 0 absent, null unknown), its source and raw value. */
data class PassengerReading(val value: Double?, val source: PassengerSource, val raw: Int)
