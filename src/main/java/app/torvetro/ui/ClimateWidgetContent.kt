/*
 * Composes the climate section of one automation step inside a column. The section gets the rule's
 * title, both lists and the enabled flag. Its changes go through a RuleChangeHandler built from
 * the click callback, theme, rule and flags.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.automation.AutomationRule
import app.automation.Step
import app.automation2.OtomasyonTaslagi
import app.torvetro.components.climateSection
import app.torvetro.layout.scaledSpacing

class ClimateWidgetContent(
    private val step: Step,
    private val rule: AutomationRule,
    private val primaryList: List<Any>,
    private val secondaryList: List<Any>,
    private val enabled: Boolean,
    private val onClick: (Any?) -> Unit,
    private val theme: OtomasyonTaslagi,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        // Children are spaced by scaledSpacing(14, 1.5f) and aligned to the start edge.
        Column(
            verticalArrangement = scaledSpacing(14, 1.5f),
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            climateSection(
                step,
                rule.title,
                primaryList,
                secondaryList,
                enabled,
                RuleChangeHandler(onClick, theme, rule, flags),
            )
        }
    }
}
