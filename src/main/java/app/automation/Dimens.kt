package app.automation

/** Signal and command sets used when grading a rule by the features it touches. */
object Dimens {
    /** Vehicle commands of "arac" steps that count among the newest features. */
    val vehicleSignals: Set<String> = setOf("koltukKonum", "hesapPozisyonu")

    /** True when [code] is one of the signal codes in [t]. */
    fun isExcluded(t: Set<String>, code: String?): Boolean = code != null && code in t
}
