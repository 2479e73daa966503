package app.torvetro.arac.byd

import android.os.Build
import app.input.localize
import java.io.File

/**
 * Cihazın donanım ve yazılım kimliği.
 */
data class DonanimBilgisi(
    /** Build.MANUFACTURER. */
    val uretici: String,

    /** Build.MODEL. */
    val model: String,

    /** Build.VERSION.RELEASE. */
    val androidSurum: String,

    /** Build.VERSION.SDK_INT: API düzeyi. */
    val sdk: Int,

    /** ro.build.display.id (boşsa Build.DISPLAY), sonundaki " release-keys" atılmış. */
    val yazilimSurumu: String,

    /** ro.board.platform sistem özelliği. */
    val platform: String,

    /** `android.hardware.bydauto.BYDAutoFeatureIds` sınıfı bu ROM'da var mı. */
    val bydSiniflariVarMi: Boolean,

    /** `android.hardware.AVMCamera` var mı. */
    val avmKamerasiVarMi: Boolean,

    /** [BmmYukleyiciKurali.JARLAR] içindeki dosyalardan biri diskte var mı. */
    val bmmKitapligiVarMi: Boolean,

    /** DiLink jenerasyonunun yerelleştirilmiş tahmini. */
    val dilinkTahmini: String,
) {
    companion object {
        private fun sistemOzelligi(anahtar: String): String = try {
            // SystemProperties gizli API'dadır; yansımayla çekilir. Erişilemezse boş döner,
            // teşhis çökmez.
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java).invoke(null, anahtar) as? String ?: ""
        } catch (e: Throwable) {
            ""
        }

        /** Ham adın ilk altı karakterinden sonrasını kenardaki '_', '-' ve boşluklardan arındırıp "DiLink …" yapar; boşsa "?". */
        fun dilinkAdi(ham: String): String =
            "DiLink " + ham.substring(6).trim('_', '-', ' ').ifEmpty { "?" }

        /**
         * Cihaz bilgisini toplar. DiLink tahmini önce Build.DEVICE/PRODUCT/BOARD içindeki
         * "DiLink" ile başlayan addan, yoksa AVMCamera varlığı ve SDK düzeyinden çıkarılır.
         */
        fun topla(): DonanimBilgisi {
            val byd = sinifVarMi("android.hardware.bydauto.BYDAutoFeatureIds")
            val avm = sinifVarMi("android.hardware.AVMCamera")
            // A path whose check throws counts as absent, so collection carries on.
            val bmm = BmmYukleyiciKurali.JARLAR.any { kotuYol ->
                runCatching { File(kotuYol).exists() }.getOrDefault(false)
            }
            // Build fields are handled as nullable, so a null one is skipped instead of throwing.
            // The match ignores case.
            val dilinkAdayi = listOf(Build.DEVICE, Build.PRODUCT, Build.BOARD)
                .firstOrNull { it?.startsWith("DiLink", ignoreCase = true) == true }
            // Order matters. Without the BYD class the result is dn.degil even if a build name
            // starts with DiLink. AVMCamera with API 29 or lower gives dn.dilink34, and no
            // AVMCamera with API 30 or higher gives dn.dilink5. The two mixed cases fall to
            // dn.bilinmiyor.
            val dilinkTahmini = when {
                !byd -> localize("dn.degil")
                // dilinkAdayi starts with "DiLink", so substring(6) removes exactly that prefix.
                // For example, "DiLink_3.0" gives "DiLink 3.0" and a bare "DiLink" gives "DiLink
                // ?".
                dilinkAdayi != null -> dilinkAdi(dilinkAdayi)
                avm && Build.VERSION.SDK_INT <= 29 -> localize(
                    "dn.dilink34",
                    "surum" to Build.VERSION.RELEASE,
                )

                !avm && Build.VERSION.SDK_INT >= 30 -> localize("dn.dilink5", "surum" to Build.VERSION.RELEASE)

                else -> localize("dn.bilinmiyor", "surum" to Build.VERSION.RELEASE)
            }
            // The " release-keys" removal and trim apply to whichever source ifEmpty picked. For
            // example, "ABC release-keys" becomes "ABC".
            return DonanimBilgisi(
                uretici = Build.MANUFACTURER ?: "",
                model = Build.MODEL ?: "",
                androidSurum = Build.VERSION.RELEASE ?: "",
                sdk = Build.VERSION.SDK_INT,
                yazilimSurumu = sistemOzelligi("ro.build.display.id").ifEmpty { Build.DISPLAY ?: "" }
                    .removeSuffix(" release-keys").trim(),
                platform = sistemOzelligi("ro.board.platform"),
                bydSiniflariVarMi = byd,
                avmKamerasiVarMi = avm,
                bmmKitapligiVarMi = bmm,
                dilinkTahmini = dilinkTahmini,
            )
        }

        /**
         * Class.forName also initializes the class. Catching Throwable makes a failed link or
         * initializer count as absent.
         */
        private fun sinifVarMi(ad: String): Boolean = try {
            Class.forName(ad); true
        } catch (e: Throwable) {
            false
        }
    }
}
