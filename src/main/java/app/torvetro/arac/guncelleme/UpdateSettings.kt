package app.torvetro.arac.guncelleme

/**
 * Güncelleme tercihleri ("torvetro" tercihleri): [updateCells] hücre bit maskesi ("guncelleHucreleri"),
 * [autoUpdate] otomatik denetim, [manualUpdate] sürüşte elle kuruluma izin, [testVersions] test sürümleri.
 */
data class UpdateSettings(
    val updateCells: Int,
    val autoUpdate: Boolean,
    val manualUpdate: Boolean,
    val testVersions: Boolean
)
