package app.dial

/**
 * One installed dial file as the dial list shows it (ScanFilesCoroutine): its file name without extension
 * ([dosyaAdi], the key the disabled list devre-disi.txt stores), whether it is among the active names, whether
 * its layout has a rear camera part, and its date label.
 */
data class DeviceRecord(
    val dosyaAdi: String,
    val aktif: Boolean,
    val arkaKameraVar: Boolean,
    val tarihEtiketi: String?,
) {
    /** The dial's key in the disabled list (the first word of a devre-disi.txt line). */
    val rawKey: String get() = dosyaAdi
}
