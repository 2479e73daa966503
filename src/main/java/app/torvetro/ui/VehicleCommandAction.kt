/*
 * A one-argument callback chosen by kind: 0 publishes value to ScopeHolder.flow, 1 to 6 store
 * value under a fixed style token key, 7 sets a localized test tag, and any other kind removes the
 * item at index value from a Group.
 */
package app.torvetro.ui

import app.input.localize
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.automation2.Group
import app.torvetro.arac.byd.AracKomutlari

internal class VehicleCommandAction(private val value: Int, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> ScopeHolder.flow.value = value
            1 -> setSonuc(p1, "surus")
            2 -> setSonuc(p1, "batkoru")
            3 -> setSonuc(p1, "koltukKonum")
            4 -> setSonuc(p1, "direksiyon")
            5 -> setSonuc(p1, "fren")
            6 -> setSonuc(p1, "gunduzFari")
            7 -> (p1 as SemanticsPropertyReceiver).testTag = localize("yko.fan", "n" to value)
            else -> {
                val eylem = p1 as Group
                // An index out of range returns null; for three items, value 1 gives a copy
                // holding items 0 and 2.
                if (value >= 0 && value < eylem.items.size) {
                    return eylem.copy(
                        items = eylem.items.withIndex().filter { (i, _) -> i != value }
                            .map { (_, item) -> item },
                    )
                }
                return null
            }
        }
        return Unit
    }

    private fun setSonuc(p1: Any?, key: String) {
        val sonuc = p1 as AracKomutlari.Sonuc
        // The token is left unchanged when the result status is "reddedildi" or "basarisiz".
        if (sonuc.durum != "reddedildi" && sonuc.durum != "basarisiz") {
            ScreenStyles.DEFAULT_TOKENS[key] = value
        }
    }
}
