/*
 * A function object whose branch is fixed by variant at construction. Each branch casts its one
 * argument to a different type, and an argument of the wrong type throws ClassCastException.
 * Depending on the branch, it reorders a string list, copies an EklentiPlanlayici, writes to a
 * Parcel, posts an event, formats text, or passes a joined label to a semantics receiver, always
 * using first and second.
 */
package app.climate.ui

import android.os.Parcel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.telemetry.RecognitionUploader
import app.climate.plugins.EklentiPlanlayici
import app.climate.text.TextFormatter

class AnalyticsTracker2(
    private val variant: Int,
    private val first: String,
    private val second: String
    ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                var erken = p1 as List<String>

                // indexOf finds the first match, so with duplicates only the first occurrence
                // moves. Example: [a, b, c, d] with first d and second b gives positions 3 and 1;
                // removing d and inserting it at 1 yields [a, d, b, c].
                val eskiKonum = erken.indexOf(first)
                val yeniKonum = erken.indexOf(second)

                // Moves the item to the target's position when both are present
                if (eskiKonum >= 0 && yeniKonum >= 0 && eskiKonum != yeniKonum) {
                    val eskiSira = erken.toMutableList()
                    erken = eskiSira
                    // The target index is taken before the removal, so a forward move lands after
                    // the target: [a, b, c, d] with first a and second c becomes [b, c, a, d].
                    eskiSira.add(yeniKonum, eskiSira.removeAt(eskiKonum))
                }
                erken
            }

            1 -> {
                val oturumEklentisi = p1 as EklentiPlanlayici
                oturumEklentisi.copy(baslik = first, aciklama = second)
            }

            2 -> {
                val paket = p1 as Parcel
                paket.writeString(first)
                paket.writeString(second)
                Unit
            }

            3 -> {
                val son = p1 as String
                RecognitionUploader.postEvent("uygulama.beklenmedikKapanis", "uygulama", first, hash = son, zarfMesaj = second)
                Unit
            }

            4 -> {
                val anlamsalKapsam = p1 as SemanticsPropertyReceiver
                B0.t_2.f(anlamsalKapsam, "$first: $second")
                B0.t_2.g(anlamsalKapsam, 0)
                Unit
            }

            5 -> {
                val metin = p1 as String
                TextFormatter.format(first, metin, second)
            }

            else -> {
                val anlamsalKapsam = p1 as SemanticsPropertyReceiver
                B0.t_2.f(anlamsalKapsam, "$first. $second")
                Unit
            }
        }
    }
}
