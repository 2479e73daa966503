package app.license.auto

/** Eşleme henüz telefondan tamamlanmadı. */
data object Pending : OpenResult {
    override fun toString(): String = "Bekliyor"
}
