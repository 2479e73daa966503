package app.support

import app.dial.FileFilterByKind
import java.io.File

/** Çekirdeğin ısı bölgeleri (/sys/class/thermal/thermal_zone*). */
internal object ThermalZones {
    /** En sıcak bölgenin °C değeri ve okunabilen bölge sayısı; hiçbir bölge okunamazsa null. */
    fun isiOku(): Pair<Int, Int>? {
        val bolgeler = File("/sys/class/thermal").listFiles(FileFilterByKind(5)) ?: return null
        val degerler = bolgeler.mapNotNull { runCatching { File(it, "temp").readText().trim().toInt() }.getOrNull() }
        if (degerler.isEmpty()) return null
        // Most kernels report millidegrees (45000 = 45 °C); a few report whole degrees.
        val enSicak = degerler.max()
        return (if (enSicak >= 1000) enSicak / 1000 else enSicak) to degerler.size
    }
}
