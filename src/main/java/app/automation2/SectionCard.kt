/*
 * Draws the editor cards for one automation rule, as composable column content. The private mode
 * field decides whether the name card or the summary card is drawn. Each click handler and cached
 * text is kept between recompositions through the composer's remembered slots. A stored value is
 * rebuilt only when its key inputs change or when nothing has been stored yet. Each
 * startReplaceGroup call is paired with endReplaceGroup, so the slot layout stays stable from one
 * pass to the next.
 */
package app.automation2

import app.automation.AutomationRule
import app.components.SummaryCard
import app.input.localize
import app.torvetro.ui.RouteItemLambda
import app.torvetro.ui.SelectionAction
import app.torvetro.ui.SettingsFieldUpdater
import androidx.compose.runtime.Composer

/**
 * Mode 0 shows the rule name field, mode 1 shows the summaries of triggers, conditions, steps and settings.
 */
class SectionCard private constructor(
    private val mode: Int,
    private val item: AutomationRule,
    private val labels: LocalizedTitles,
    private val onClick: (OtomasyonTaslagi) -> Unit,
    private val strings: OtomasyonTaslagi,
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {

    /**
     * Both public constructors take the same four types in a different order, and that order alone
     * picks the mode. This one is mode 0, used when onClick comes before strings and labels is
     * last.
     */
    constructor(
        item: AutomationRule,
        onClick: (OtomasyonTaslagi) -> Unit,
        strings: OtomasyonTaslagi,
        labels: LocalizedTitles,
    ) : this(0, item, labels, onClick, strings)

    /**
     * Mode 1 is used when labels comes second. Swapping the argument order at a call site silently
     * changes which card is drawn.
     */
    constructor(
        item: AutomationRule,
        labels: LocalizedTitles,
        onClick: (OtomasyonTaslagi) -> Unit,
        strings: OtomasyonTaslagi,
    ) : this(1, item, labels, onClick, strings)

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        when (mode) {
            0 -> {
                // When the changed bits masked with 0x11 equal 16 and the composer is skipping,
                // the group is skipped and the last output is kept.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = item.name
                    val modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier, 1.0f)
                    composer.startReplaceGroup(879869351)
                    // The name-change callback is rebuilt only when onClick, strings or item
                    // change, so the text field gets the same instance across recompositions.
                    val nameInputsChanged = composer.changed(onClick) or composer.changedInstance(strings) or composer.changedInstance(item)
                    var onNameChange = composer.rememberedValue()
                    if (nameInputsChanged || onNameChange === empty) {
                        onNameChange = SettingsFieldUpdater(onClick as (Any?) -> Unit, strings, item, 8)
                        composer.updateRememberedValue(onNameChange)
                    }
                    composer.endReplaceGroup()
                    // The field shows item.name and sends each edit through the remembered
                    // callback, and it fills the full width through the modifier built above.
                    H.z0_2.a(name, onNameChange as (String) -> Unit, modifier, false, false, null, SectionCardLabels.nameLabel,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                        composer, 1573248, 12582912, 0, 8257464)
                    val language = labels.dil
                    composer.startReplaceGroup(879875350)
                    // The first-step text is cached with only item.steps and labels.dil as keys. A
                    // change to other label fields alone keeps the stored text.
                    val stepsChanged = composer.changed(item.steps)
                    val textInputsChanged = composer.changed(language) or stepsChanged
                    var firstStep = composer.rememberedValue()
                    if (textInputsChanged || firstStep === empty) {
                        firstStep = RuleTextBuilder.firstStepText(item, labels)
                        composer.updateRememberedValue(firstStep)
                    }
                    val firstStepText = firstStep as String
                    composer.endReplaceGroup()
                    // Without a name, the first step is offered as a suggestion.
                    if (item.name.isBlank() && firstStepText.length > 0) {
                        s.J_2.a(null, null, null, 0, 0, null,
                            S.f_2.c(-1855521724, RouteItemLambda(firstStepText, onClick as (Any) -> Unit, strings, item), composer),
                            composer, 1572864, 63)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val triggerTitle = localize("oto5.sh.neZaman")
                    // The trigger lines are computed again on every pass, and only their click
                    // handlers are remembered.
                    val triggers = RuleTextBuilder.triggerTexts(item, labels.dil)
                    composer.startReplaceGroup(879899982)
                    val triggerClickChanged = composer.changed(onClick)
                    var onTriggers = composer.rememberedValue()
                    if (triggerClickChanged || onTriggers === empty) {
                        // Each section remembers its own SelectionAction with a distinct code: 10
                        // for triggers, 11 for conditions, 12 for steps and 13 for settings. Each
                        // one is rebuilt only when onClick changes.
                        onTriggers = SelectionAction(10, onClick)
                        composer.updateRememberedValue(onTriggers)
                    }
                    composer.endReplaceGroup()
                    SummaryCard.summarySection(0, composer, onTriggers as () -> Unit, triggerTitle, triggers)

                    val language = labels.dil
                    // The condition text is built from the draft's agac value rather than from the
                    // rule, with false as the last argument.
                    val condition = RuleTextBuilder.conditionText(strings.agac, language, false)
                    val conditionTitle = localize("oto5.sh.kosul")
                    // The location condition only counts when it is enabled.
                    val place = item.region?.takeIf { item.locationCondition }
                    val locationText = if (place != null) localize("oto5.oz.konumKosulu", "yer" to place.name) else null
                    // An empty condition text is dropped and the location line goes after it. For
                    // example, an empty condition plus an enabled region yields only the location
                    // line, and if neither is present the single "no condition" line is shown.
                    val conditionLines = listOfNotNull(condition.ifEmpty { null }, locationText)
                    val conditions = conditionLines.ifEmpty { listOf(localize("oto5.kosul.yok")) }
                    composer.startReplaceGroup(879910987)
                    val conditionClickChanged = composer.changed(onClick)
                    var onConditions = composer.rememberedValue()
                    if (conditionClickChanged || onConditions === empty) {
                        onConditions = SelectionAction(11, onClick)
                        composer.updateRememberedValue(onConditions)
                    }
                    composer.endReplaceGroup()
                    SummaryCard.summarySection(0, composer, onConditions as () -> Unit, conditionTitle, conditions)

                    // Steps of type "son" and "degilse" get no number.
                    val steps = item.steps
                    // Numbers count only the steps that are not "son" or "degilse". For example,
                    // the types a, son, b, degilse, c get 1, null, 2, null, 3.
                    val numbers: ArrayList<Int?> = ArrayList(steps.size)
                    var counter = 0
                    for (r in steps) {
                        val number = if (r.type != "son" && r.type != "degilse") ++counter else null
                        numbers.add(number)
                    }
                    val stepTitle = localize("oto5.sh.neYapsin")
                    val stepLines = ArrayList<String>()
                    steps.forEachIndexed { index, step ->
                        val number = numbers[index]
                        // A step with a null number produces no line at all, so "son" and
                        // "degilse" steps do not appear in the summary. The others read "1. …",
                        // "2. …".
                        val line = if (number != null) "$number. " + RuleTextBuilder.stepText(step, labels) else null
                        if (line != null) {
                            stepLines.add(line)
                        }
                    }
                    // When no step produced a line, a single placeholder line is shown instead.
                    val stepList = stepLines.ifEmpty { listOf(localize("oto5.oz.adimYok")) }
                    composer.startReplaceGroup(879921615)
                    val stepClickChanged = composer.changed(onClick)
                    var onSteps = composer.rememberedValue()
                    if (stepClickChanged || onSteps === empty) {
                        onSteps = SelectionAction(12, onClick)
                        composer.updateRememberedValue(onSteps)
                    }
                    composer.endReplaceGroup()
                    SummaryCard.summarySection(0, composer, onSteps as () -> Unit, stepTitle, stepList)

                    val settings = buildList {
                        // The settings card always has exactly two lines: shadow mode on or off,
                        // then the repeat line built from repeatSeconds formatted for the current
                        // language.
                        add(localize(if (item.shadowMode) "oto5.ozet.golgeAcik" else "oto5.ozet.golgeKapali"))
                        val duration = RuleTextBuilder.formatDuration(item.repeatSeconds, language)
                        add(localize("oto5.ozet.tekrar", "sure" to duration))
                    }
                    val settingsTitle = localize("oto5.sh.ayarlar")
                    composer.startReplaceGroup(879932557)
                    val settingsClickChanged = composer.changed(onClick)
                    var onSettings = composer.rememberedValue()
                    if (settingsClickChanged || onSettings === empty) {
                        onSettings = SelectionAction(13, onClick)
                        composer.updateRememberedValue(onSettings)
                    }
                    composer.endReplaceGroup()
                    SummaryCard.summarySection(0, composer, onSettings as () -> Unit, settingsTitle, settings)
                }
            }
        }
    }
}
