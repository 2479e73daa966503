/*
 * Bundles helper, process, transfer and device settings into one status value. Its hash and
 * printed form also carry a fixed version and code.
 */
package app.sync

/** Status payload; it always carries version 0.15.33 and code 328. */
data class StatusSnapshot(
    val helper: HelperStatus,
    val phoneCheck: Boolean,
    val process: ProcessState,
    val transfer: TransferInfo,
    val updatePolicy: Int?,
    val unapprovedInstall: Boolean?,
    val supportedCommands: List<*>?,
    val screenRotation: Boolean?,
) {
    override fun hashCode(): Int {
        // The fixed seed shifts every hash by the same amount, so the hash still depends only on
        // the eight fields.
        var result = "0.15.33".hashCode()
        result = 31 * result + 328
        result = 31 * result + helper.hashCode()
        result = 31 * result + phoneCheck.hashCode()
        result = 31 * result + process.hashCode()
        result = 31 * result + transfer.hashCode()
        result = 31 * result + (updatePolicy?.hashCode() ?: 0)
        result = 31 * result + (unapprovedInstall?.hashCode() ?: 0)
        result = 31 * result + (supportedCommands?.hashCode() ?: 0)
        result = 31 * result + (screenRotation?.hashCode() ?: 0)
        return result
    }

    /**
     * The version and code appear in the output but are not fields, so they play no part in
     * equality.
     */
    override fun toString(): String =
        "Durum(surum=0.15.33, kod=328, yardimci=$helper, telefondanKontrol=$phoneCheck, surec=$process" +
            ", aktarim=$transfer, guncellemeIlke=$updatePolicy, onaysizKur=$unapprovedInstall" +
            ", destekliKomutlar=$supportedCommands, ekranDoner=$screenRotation)"
}
