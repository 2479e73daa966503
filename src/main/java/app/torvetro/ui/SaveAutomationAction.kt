/*
 * Turns the edited automation into a named draft, marks progress, and dispatches only when
 * createShader finds no problem. Both state writes happen on the UI click path, after the draft is
 * built.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.input.localize
import app.torvetro.arac.otomasyon.Otomasyon
import app.torvetro.arac.ui.torvetro.sekmeler.sistem.OtomasyonOzeti
import app.automation2.OtomasyonTaslagi
import app.automation2.RuleTextBuilder
import app.torvetro.arac.ui.torvetro.sekmeler.sistem.capAtTrailerLimit
import app.torvetro.arac.ui.torvetro.sekmeler.sistem.createShader

/**
 * Düzenleyicideki "Kaydet". Boş ad özetten, o da boşsa varsayılan metinden doldurulur (en çok 60 karakter)
 * ve taslağa işlenir. [createShader] null dönerse [dispatchIntent] sonucunun tersi [value]'ya yazılır.
 */
internal class SaveAutomationAction(
    private val resultantValue: Otomasyon,
    private val onBuildProgram: OtomasyonTaslagi,
    private val dispatchIntent: (Otomasyon) -> Boolean,
    private val display: OtomasyonOzeti.Baglam,
    private val progress: MutableState<Boolean>,
    private val value: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val trimmed = resultantValue.name.trim()
        // The name is chosen in order: the trimmed name, then firstStepText, then the localized
        // default. For example, a name of "   " trims to "" and falls through to firstStepText.
        var granules = if (trimmed.isBlank()) RuleTextBuilder.firstStepText(resultantValue, display) else trimmed
        val transformed =
            resultantValue.copy(
                name = (if (granules.isBlank()) localize("v9.oto.yeni") else granules).take(60),
            )
        val exitCode = onBuildProgram.withOtomasyon(transformed)
        // progress becomes true before the check, so it is set even when createShader returns
        // non-null and nothing is dispatched.
        progress.value = true
        if (createShader(exitCode) == null) {
            // capAtTrailerLimit is applied only to what is dispatched; value becomes true exactly
            // when dispatchIntent returns false.
            value.value = !dispatchIntent(capAtTrailerLimit(exitCode))
        }
    }
}
