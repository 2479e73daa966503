package app.torvetro.arac.gosterge

import android.media.Image
import java.io.File

/** Checks of the SL7 camera capture parts: the app's own capture library and the maker's camera files. */
object GaugeUtils {
    /** The maker's camera client library and test tool the capture helper relies on. */
    private val VENDOR_FILES = listOf(
        "ais" to "/vendor/lib64/libais_client.so",
        "qcarcam" to "/vendor/bin/qcarcam_test",
    )

    /** True when the capture helper library is installed in [nativeLibraryDir]. */
    @JvmStatic
    fun hasCaptureLibs(nativeLibraryDir: String?): Boolean =
        nativeLibraryDir != null && File(nativeLibraryDir, "libyoldas_sl7_capture.so").isFile

    @JvmStatic
    fun yakalamaKutuphaneleri(nativeLibraryDir: String?): Boolean = hasCaptureLibs(nativeLibraryDir)

    /** Which of the maker's camera files exist, as one space-free token, e.g. "ais1_qcarcam0". */
    @JvmStatic
    fun detectCameraLibs(): String =
        VENDOR_FILES.joinToString("_") { (name, path) -> name + if (File(path).exists()) "1" else "0" }

    @JvmStatic
    fun surumYakalamaKutuphaneleri(): String = detectCameraLibs()

    /**
     * A cheap fingerprint of one image plane (FNV-1a over every 64th byte of its buffer), never
     * negative, so a negative "previous" value can stand for "no frame yet".
     */
    @JvmStatic
    fun hashFrame(image: Image, plane: Int): Long {
        val buffer = image.planes[plane].buffer
        var hash = -0x340d631b7bdddcdbL
        var i = buffer.position()
        while (i < buffer.limit()) {
            hash = (hash xor (buffer.get(i).toLong() and 0xff)) * 0x100000001b3L
            i += 64
        }
        return hash and Long.MAX_VALUE
    }
}
