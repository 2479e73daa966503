/*
 * Renders one of twelve composable bodies, chosen by variant: 0 to 10 each have a branch, and any
 * other value uses the last one. Each branch reads stateHolder.value as its own type: Boolean for
 * the two-label buttons, String for the model label and the filter list, and CloudState,
 * ProcessingResult or LockState elsewhere. invoke takes the Composer from its second argument and
 * the changed flags from its third. Every branch runs the same skip test first, then emits Text, a
 * list of selectable rows with remembered click lambdas, or a hand-built layout node holding two
 * route rows. A state value of the wrong type makes its cast throw.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.recording.ProcessingResult
import app.recording.AppScreenFunctions
import app.pinlock.AppLock
import app.pinlock.LockState
import app.lockui.DurationSelect
import app.torvetro.arac.byd.HashCombiner
import app.climate.ui.ComposeHelpers
import app.climate.ui.KeyedValueLambda
import app.panel.RouteComposables
import app.commands.StateAction
import app.torvetro.ui2.CarControlScreensKt
import app.torvetro.ui2.DashboardComponents
import app.sync.CloudState
import app.input.localize
import app.text4.StringUtils

/** Compose lambda bodies, picked by [variant]. */
class ButtonContentLambda(
    val stateHolder: MutableState<*>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 a Number, or the casts throw, and p0 is never read. For changed
     * = 16 the masked value is 16, so the branch jumps to its group end if the composer is also
     * skipping. For changed = 17 or 0 the mask gives 17 or 0, and the body runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Any value outside 0 to 10, negatives included, falls through to the filter list at the
        // end.
        when (variant) {
            // Variants 0, 1, 2, 6, 7 and 8 share one shape: a true Boolean shows the first
            // localized key, and false shows the second.
            0 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = localize(if (stateHolder.value as Boolean) "ki.tamam" else "ki.uygula")
                    )
                } else {
                    // Skipping keeps the output of the previous composition instead of emitting
                    // Text again.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = localize(if (stateHolder.value as Boolean) "nb.indiriliyor" else "nb.indir")
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = localize(if (stateHolder.value as Boolean) "yh.yeniden" else "yh.baslat")
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val model = stateHolder.value as String
                    // A blank model string is replaced by a localized prompt, and any other value
                    // is shown as is, in DashboardComponents' label style.
                    val displayText = if (StringUtils.isBlankText(model)) localize("bl.modelSec") else model
                    Text(
                        text = displayText,
                        style = DashboardComponents.labelStyle(composer)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val cloudState = stateHolder.value as CloudState
                    // Only vehicleCode decides the label: blank picks one key, and anything else
                    // picks the other.
                    val text = if (StringUtils.isBlankText(cloudState.vehicleCode)) {
                        localize("bl.aracBagla")
                    } else {
                        localize("bl.profilGuncelle")
                    }
                    Text(text = text)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val gsResult = stateHolder.value as ProcessingResult
                    val statusKey = if (gsResult.enabled) "gs.sinyalAcik" else "gs.sinyalKapali"
                    // Two localized strings are joined by a spaced middle dot, so keys resolving
                    // to A and B give "A · B", kept to one line.
                    val fullText = "${localize("gs.sinyalKameraAc")} · ${localize(statusKey)}"
                    Text(
                        text = fullText,
                        maxLines = 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = if (stateHolder.value as Boolean) localize("tn.hazirlaniyor") else localize("tn.gor")
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = if (stateHolder.value as Boolean) localize("tn.hazirlaniyor") else localize("uy.topla")
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text(
                        text = if (stateHolder.value as Boolean) localize("uy.gonderiliyor") else localize("uy.gonder")
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Emits one selectable row for each entry of AppLock.retryDelays, in list
                    // order.
                    for (delayMs in AppLock.retryDelays) {
                        // Delays are in milliseconds, so 300000 gives 5 and the key "uk.sure.5".
                        val minutes = delayMs / 60000
                        val label = localize("uk.sure.$minutes")
                        // LockState is read again for each row. A row is selected only when
                        // lockoutMs equals its delay exactly, so a lockout that matches no listed
                        // delay leaves every row unselected.
                        val currentLockout = (stateHolder.value as LockState).lockoutMs
                        val isSelected = currentLockout == delayMs

                        // The group key is fixed, but the group runs on every loop pass. The
                        // remembered DurationSelect is rebuilt when composer.changed reports a
                        // different delay at this pass, or on first use when nothing is
                        // remembered.
                        composer.startReplaceableGroup(1612523493)
                        val itemKey = composer.changed(delayMs)

                        var selectLambda = composer.rememberedValue()
                        if (itemKey || selectLambda === Composer.Empty) {
                            selectLambda = DurationSelect(delayMs)
                            composer.updateRememberedValue(selectLambda)
                        }
                        composer.endReplaceableGroup()

                        AppScreenFunctions.selectableItem(
                            0,
                            composer,
                            selectLambda as Function0<Any>,
                            null,
                            label,
                            isSelected
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Computes the measure policy and merged modifier, and captures the key hash
                    // and composition locals, before the node is opened, so they can be applied
                    // right after.
                    val fullModifier = Modifier.fillMaxWidth(1.0f)
                    val measurePolicyResult = s.h0_2.b(
                        ComposeHelpers.scaledSpacing(10, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0
                    )
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val mergedModifier = W.a_2.d(composer, fullModifier)
                    // Creates a new ComposeUiNode only while inserting and otherwise reuses the
                    // existing node. The setters below must run before endNode so they apply to
                    // this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }

                    K.d_2.c0(composer, ComposeUiNode.SetMeasurePolicy, measurePolicyResult)

                    K.d_2.c0(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val compositeKeySetter = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        HashCombiner.configureAndBind(
                            currentCompositeKeyHash,
                            composer,
                            Integer.valueOf(currentCompositeKeyHash),
                            compositeKeySetter
                        )
                    }
                    K.d_2.c0(composer, ComposeUiNode.SetModifier, mergedModifier)

                    val rowScope = s.l0_2.a

                    val title = localize("aa.tur.yoksay")
                    val description = localize("aa.yoksayAlt")
                    val runnerColor = RouteComposables.secondaryColor
                    // The first row's flag is the negation of isEnabled(stateHolder), while the
                    // second row's flag is stateHolder.value itself.
                    val skipRouteInactive = !RouteComposables.isEnabled(stateHolder)
                    // Both rows take weight 1.0 with fill on, so they split the remaining space
                    // equally.
                    val flexModifier = with(rowScope) { Modifier.weight(1.0f, true) }

                    // Nothing keys this remember, so StateAction 7 is built once and reused on
                    // every later recomposition. The second row does the same with action 8.
                    composer.startReplaceableGroup(-144949)
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateAction(stateHolder, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()

                    RouteComposables.RouteItemRow(
                        title,
                        description,
                        runnerColor,
                        true,
                        skipRouteInactive,
                        flexModifier,
                        onClick as Function0<Any>,
                        composer,
                        1576320
                    )

                    val detectTitle = localize("aa.tur.algila")
                    val detectDescription = localize("aa.algilaAlt")
                    val primaryColor = RouteComposables.primaryColor
                    val detectEnabled = stateHolder.value as Boolean
                    val flexModifierDetect = with(rowScope) { Modifier.weight(1.0f, true) }
                    composer.startReplaceableGroup(-140182)
                    var onClickDetect = composer.rememberedValue()
                    if (onClickDetect === Composer.Empty) {
                        onClickDetect = StateAction(stateHolder, 8)
                        composer.updateRememberedValue(onClickDetect)
                    }
                    composer.endReplaceableGroup()

                    RouteComposables.RouteItemRow(
                        detectTitle,
                        detectDescription,
                        primaryColor,
                        false,
                        detectEnabled,
                        flexModifierDetect,
                        onClickDetect as Function0<Any>,
                        composer,
                        1576320
                    )
                    // Closes the node opened by startReusableNode, which holds both route rows as
                    // its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val title = localize("kk.suzgec.altHepsi")
                    // An empty filter string selects the all row. For example, "" marks it and
                    // none of the sub-rows, while "arac" marks only the third sub-row.
                    val isSelected = (stateHolder.value as String).length == 0

                    composer.startReplaceableGroup(-1267287712)
                    var onSelect = composer.rememberedValue()
                    // Like the route rows, StateAction 11 is created once and then reused.
                    if (onSelect === Composer.Empty) {
                        onSelect = StateAction(stateHolder, 11)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceableGroup()

                    CarControlScreensKt.OptionRow(
                        title,
                        isSelected,
                        true,
                        onSelect as Function0<Any>,
                        composer,
                        3456,
                        0
                    )

                    // Each id is prefixed to form its label key, and a row is active only when the
                    // state string equals that id. Any other non-empty string leaves all five rows
                    // unselected.
                    val subCategories = listOf("kisi", "hayvan", "arac", "hareket")
                    for (subType in subCategories) {
                        val label = localize("kk.alt." + subType)
                        val isActive = (stateHolder.value as String) == subType

                        composer.startReplaceableGroup(575184446)
                        // A new KeyedValueLambda is built from the id and the holder only when
                        // changed reports a different id at this pass or nothing is remembered.
                        // With this fixed list, the stored lambda is normally reused.
                        val subKeyChanged = composer.changed(subType)
                        var selectSub = composer.rememberedValue()
                        if (subKeyChanged || selectSub === Composer.Empty) {
                            val subHolder = stateHolder
                            selectSub = KeyedValueLambda(subType, subHolder, 2)
                            composer.updateRememberedValue(selectSub)
                        }
                        composer.endReplaceableGroup()

                        CarControlScreensKt.OptionRow(
                            label,
                            isActive,
                            true,
                            selectSub as Function0<Any>,
                            composer,
                            384,
                            0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The Unit result only fills the Any? return type.
        return Unit
    }
}
