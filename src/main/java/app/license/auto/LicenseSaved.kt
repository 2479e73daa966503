package app.license.auto

/** Eşleme tamamlandı; gelen belge doğrulanıp kaydedildi. */
data object LicenseSaved : OpenResult {
    override fun toString(): String = "Kaydedildi"
}
