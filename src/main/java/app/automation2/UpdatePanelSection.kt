/*
 * Renders the update part of a settings column from the current Durum in statusState. First comes
 * a status line, with the release notes appended when an update is ready. Next comes the separate
 * notesState message in the warning colour, shown only when it is not null. Last comes at most one
 * button, chosen by the status: install when ready or when permission is needed, update when an
 * update is available or waiting for Wi-Fi, nothing while checking, downloading or installing, and
 * check in every other case. The button callbacks are remembered so that each recomposition reuses
 * the same instance.
 */
package app.automation2

import android.content.Context
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.torvetro.ui2.ComponentUtils
import app.input.localize
import app.torvetro.arac.guncelleme.Guncelleyici.Durum
import app.torvetro.ui.ContextAction
import app.torvetro.ui2.UpdateButtonAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.warning

class UpdatePanelSection(
    private val theme: CarColorPalette,
    private val context: Context,
    private val launcher: kotlinx.coroutines.CoroutineScope,
    private val statusState: MutableState<Durum>,
    private val notesState: MutableState<String?>,
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // When the changed bits masked with 0x11 equal 16 and the composer is skipping, the whole
        // section keeps its last output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val durum = statusState.value
            val baslik = describeUpdateStatus(durum)
            val hazirMi = durum is Durum.Hazir
            // The suffix exists only for Hazir with notes that are not blank, so a title "X" with
            // notes "fixes" reads "X · fixes". Every other status adds nothing.
            val notSatiri = (durum as? Durum.Hazir)?.notlar?.ifBlank { null }.let { if (it != null) " · " + it else "" }
            H.K1_2.b(baslik + notSatiri, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.label, if (!hazirMi && durum !is Durum.Mevcut) theme.text else theme.accent,
                    0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534)

            val notlar = notesState.value
            // The group is opened and closed whether or not the message is drawn, so the start and
            // end calls always stay paired.
            composer.startReplaceGroup(546476208)
            if (notlar != null) {
                H.K1_2.b(notlar, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(TextStyles2.medium, theme.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534)
            }
            composer.endReplaceGroup()

            val empty = Composer.Empty
            // The branches are tested in order and the first match wins, so Hazir and IzinGerekli
            // are caught before the other checks.
            when {
                // Each branch opens its own keyed group, so switching between statuses replaces
                // the button instead of reusing the slots of another branch.
                hazirMi || durum is Durum.IzinGerekli -> {
                    composer.startReplaceGroup(-238978022)
                    val kur = localize("gn.kur")
                    val icon = AppIcons.updateIcon()
                    composer.startReplaceGroup(546483038)
                    val contextChanged = composer.changedInstance(context)
                    var onInstall = composer.rememberedValue()
                    // The install callback depends only on context, so it is rebuilt only when the
                    // context instance changes.
                    if (contextChanged || onInstall === empty) {
                        onInstall = ContextAction(context, 21)
                        composer.updateRememberedValue(onInstall)
                    }
                    composer.endReplaceGroup()
                    ComponentUtils.button(kur, null, icon, null, theme.accent, 0.0f, onInstall as () -> Unit, composer, 0, 42)
                    composer.endReplaceGroup()
                }
                durum is Durum.Mevcut || durum is Durum.WifiBekliyor -> {
                    composer.startReplaceGroup(-238771407)
                    val guncelle = localize("gn.guncelleDugme")
                    val icon = AppIcons.updateIcon()
                    composer.startReplaceGroup(546490013)
                    // The update and check callbacks both depend on launcher and context, and they
                    // differ only in the mode passed to UpdateButtonAction (1 for update, 2 for
                    // check).
                    val inputsChanged = composer.changedInstance(launcher) or composer.changedInstance(context)
                    var onUpdate = composer.rememberedValue()
                    if (inputsChanged || onUpdate === empty) {
                        onUpdate = UpdateButtonAction(launcher, context, 1)
                        composer.updateRememberedValue(onUpdate)
                    }
                    composer.endReplaceGroup()
                    ComponentUtils.button(guncelle, null, icon, null, theme.accent, 0.0f, onUpdate as () -> Unit, composer, 0, 42)
                    composer.endReplaceGroup()
                }
                durum is Durum.Denetleniyor || durum is Durum.Indiriliyor || durum is Durum.Kuruluyor -> {
                    // No button while an update is in progress.
                    composer.startReplaceGroup(-238279282)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-238462833)
                    val denetle = localize("gn.denetle")
                    val icon = AppIcons.updateIcon()
                    composer.startReplaceGroup(546499254)
                    val inputsChanged = composer.changedInstance(launcher) or composer.changedInstance(context)
                    var onCheck = composer.rememberedValue()
                    if (inputsChanged || onCheck === empty) {
                        onCheck = UpdateButtonAction(launcher, context, 2)
                        composer.updateRememberedValue(onCheck)
                    }
                    composer.endReplaceGroup()
                    // Unlike the install and update buttons, the check button passes no accent
                    // colour.
                    ComponentUtils.button(denetle, null, icon, null, null, 0.0f, onCheck as () -> Unit, composer, 0, 58)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
