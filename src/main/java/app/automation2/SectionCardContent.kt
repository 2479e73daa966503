/*
 * Draws the body of a section card where the user picks a step group and adds steps of that group.
 * A FlowRow of group choices works on selectionState and errorState. The chosen group then decides
 * which add cards follow: vehicle commands listed by topic, the group's step types from
 * CategoryHelper, and an extra else card for MANTIK. Each tap callback is cached in the composer's
 * remembered slots and rebuilt only when onChange or the item key changes. The if and else cards
 * also check the step count against 20.
 */
package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.LayoutMath
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import app.climate.ui.ComposeHelpers
import app.input.localize
import app.input.singletonListOf
import app.screens.MultiActionLambda
import app.torvetro.ui.ListScreenLambda
import app.torvetro.ui2.findElseAnchor
import app.torvetro.ui2.showTitledCard
import app.climate.theme.textSecondaryColor

/**
 * Shape of a composable column body: the scope, the active Composer, and an Int of flags that
 * invoke checks before it decides to skip.
 */
typealias SectionCardLambda = (ColumnScope, Composer, Int) -> Unit

/** BolumKarti gövdesi: grup seçimi ve seçili gruba göre eklenebilir adım türleri. */
internal class SectionCardContent(
    private val readOnly: Boolean,
    private val showArac: Boolean,
    private val onChange: (Map<String, Any?>) -> Unit,
    private val adimlar: List<Map<String, Any?>>,
    private val digerKodlar: List<String>,
    private val selectionState: MutableState<AnimationCoroutine>,
    private val errorState: MutableState<Boolean>,
) : SectionCardLambda {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Girdiler değişmediyse grup atlanır.
        if ((p3 and 0x11) != 16 || !p2.skipping) {
            FlowRow(
                horizontalArrangement = ComposeHelpers.arrangement(10, 1.5f),
                verticalArrangement = LayoutMath.spacing(1.5f, 10),
                content = ListScreenLambda(selectionState, errorState, 5),
            )
            // Each conditional block sits in its own replace group with a fixed key, so the slot
            // table stays aligned when a block appears or disappears between recompositions.
            p2.startReplaceGroup(1174829579)
            if (errorState.value) {
                BulletList(singletonListOf(localize("oto5.adim.eklenemedi")))
            }
            p2.endReplaceGroup()
            p2.startReplaceGroup(1174831654)
            if (readOnly) {
                // This text is shown whenever readOnly is set, with 20 passed as its count.
                PlainText(localize("oto5.hata.adimSayisi", "n" to 20))
            }
            p2.endReplaceGroup()
            p2.startReplaceGroup(1174834841)
            if (selectionState.value == AnimationCoroutine.ARAC) {
                val categorizedList = categorizedCommands(showArac)
                for ((topicStep, subtasksList) in categorizedList) {
                    Text(localize(topicStep.titleKey), style = TextStyles2.medium.copy(color = (p2.consume(TextStyles.defaultTextStyle) as CarColorPalette).textSecondaryColor))
                    p2.startReplaceGroup(1174842071)
                    for (labelKey in subtasksList) {
                        val commandRev = typeLabel(labelKey)
                        p2.startReplaceGroup(1596290183)
                        val fp = p2.changed(onChange)
                        val fp2 = p2.changed(labelKey)
                        // On first composition, rememberedValue returns Composer.Empty. The
                        // ToggleCheck is built then, or again when onChange or labelKey differ
                        // from the last pass; otherwise the stored one is reused, so the card
                        // keeps a stable onTap.
                        var cacheSlot = p2.rememberedValue()
                        if (fp or fp2 || cacheSlot === Composer.Empty) {
                            cacheSlot = ToggleCheck(labelKey, onChange, errorState, 0)
                            p2.updateRememberedValue(cacheSlot)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val toggleCallback = cacheSlot as () -> Unit
                        p2.endReplaceGroup()
                        showTitledCard(commandRev, null, onTap = toggleCallback, enabled = !readOnly)
                    }
                    p2.endReplaceGroup()
                }
            }
            p2.endReplaceGroup()
            p2.startReplaceGroup(1174848761)
            // The arac type is left out of this list, so vehicle commands appear only through the
            // ARAC block above.
            val activeCategories = CategoryHelper.grubaAitTurler(selectionState.value).filter { tur -> tur != "arac" }
            for (stepType in activeCategories) {
                p2.startReplaceGroup(1174849650)
                // otomasyonDurumu is offered only when digerKodlar is not empty.
                if (stepType != "otomasyonDurumu" || digerKodlar.isNotEmpty()) {
                    val labelText = if (stepType == "eger") localize("oto5.at.eger") else localize("v9.oto.$stepType")
                    val descText = localize("oto5.ah.$stepType")
                    p2.startReplaceGroup(-1523400704)
                    val fp3 = p2.changed(onChange)
                    val fp4 = p2.changed(stepType)
                    var cacheSlot2 = p2.rememberedValue()
                    if (fp3 or fp4 || cacheSlot2 === Composer.Empty) {
                        // This uses the same caching as the command cards, but it is keyed on the
                        // step type and passes 1 instead of 0 as the last argument.
                        cacheSlot2 = ToggleCheck(stepType, onChange, errorState, 1)
                        p2.updateRememberedValue(cacheSlot2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val tapCallback = cacheSlot2 as () -> Unit
                    p2.endReplaceGroup()
                    // The if card needs room for two more steps. With 19 steps, 19 + 2 = 21 > 20
                    // disables it; with 18 steps it stays enabled unless readOnly is set.
                    val localRangeLock = if (stepType == "eger" && adimlar.size + 2 > 20) false else !readOnly
                    showTitledCard(labelText, descText, onTap = tapCallback, enabled = localRangeLock)
                }
                p2.endReplaceGroup()
            }
            p2.endReplaceGroup()
            p2.startReplaceGroup(1174859281)
            if (selectionState.value == AnimationCoroutine.MANTIK) {
                val flowType = localize("oto5.at.degilse")
                val flowDesc = localize("oto5.ah.degilse")
                p2.startReplaceGroup(1174862023)
                val fp5 = p2.changed(onChange)
                var cacheSlot3 = p2.rememberedValue()
                if (fp5 || cacheSlot3 === Composer.Empty) {
                    cacheSlot3 = MultiActionLambda(onChange, 14, errorState)
                    p2.updateRememberedValue(cacheSlot3)
                }
                @Suppress("UNCHECKED_CAST")
                val navigateCallback = cacheSlot3 as () -> Unit
                p2.endReplaceGroup()
                // The else card depends only on findElseAnchor returning something for adimlar and
                // on there being fewer than 20 steps; readOnly is not consulted here.
                val checkLimit = findElseAnchor(adimlar) != null && adimlar.size < 20
                showTitledCard(flowType, flowDesc, onTap = navigateCallback, enabled = checkLimit)
            }
            p2.endReplaceGroup()
            // In MANTIK, an extra text follows the cards when digerKodlar is empty.
            if (selectionState.value == AnimationCoroutine.MANTIK && digerKodlar.isEmpty()) {
                PlainText(localize("v9.oto.akisYok"))
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
