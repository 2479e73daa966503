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
    /** The "gn.elleSurus" switch (install by hand while driving too), as the settings section names it. */
    val autoCheck: Boolean get() = manualUpdate

    /** These settings with the "gn.elleSurus" switch set to [autoCheck]. */
    fun copy(autoCheck: Boolean): UpdateSettings = copy(manualUpdate = autoCheck)

    /** The cell bit mask: bit [hucreNo] allows updates on that network in that car state. */
    val mask: Int get() = updateCells

    /** These settings with the cell of [network] and [time] allowed or not; a cell-less pair changes nothing. */
    fun withSlot(network: ConnectionListener, time: AracZamani, checked: Boolean): UpdateSettings {
        val bit = hucreNo(network, time) ?: return this
        return copy(updateCells = if (checked) (1 shl bit) or updateCells else (1 shl bit).inv() and updateCells)
    }

    companion object {
        /**
         * The compiled copy form: bit i of [defaults] keeps field i of [policy] (autoUpdate, updateCells,
         * manualUpdate, testVersions, the order the preferences are written in); the other fields take
         * the given values.
         */
        @JvmStatic
        fun copy(
            policy: UpdateSettings,
            autoUpdate: Boolean,
            updateCells: Int,
            manualUpdate: Boolean,
            testVersions: Boolean,
            defaults: Int,
        ): UpdateSettings = UpdateSettings(
            updateCells = if (defaults and 2 != 0) policy.updateCells else updateCells,
            autoUpdate = if (defaults and 1 != 0) policy.autoUpdate else autoUpdate,
            manualUpdate = if (defaults and 4 != 0) policy.manualUpdate else manualUpdate,
            testVersions = if (defaults and 8 != 0) policy.testVersions else testVersions,
        )
    }
}
