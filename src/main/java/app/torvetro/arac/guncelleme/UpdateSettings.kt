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
) {
    /** The allowed (network, car state) cells, one bit each (hucreNo). */
    val mask: Int get() = updateCells

    companion object {
        /**
         * The copy with its compiled default mask, fields in the order automatic update, cells, manual
         * install while driving, test versions: a set bit keeps [policy]'s field.
         */
        @JvmStatic
        fun copy(
            policy: UpdateSettings,
            autoUpdate: Boolean,
            updateCells: Int,
            manualUpdate: Boolean,
            testVersions: Boolean,
            mask: Int,
        ): UpdateSettings = UpdateSettings(
            if (mask and 2 != 0) policy.updateCells else updateCells,
            if (mask and 1 != 0) policy.autoUpdate else autoUpdate,
            if (mask and 4 != 0) policy.manualUpdate else manualUpdate,
            if (mask and 8 != 0) policy.testVersions else testVersions,
        )
    }
}
