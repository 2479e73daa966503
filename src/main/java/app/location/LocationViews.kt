package app.location

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.automation.AutomationRule

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object LocationViews {
    /**
     * A rule's location row: [label] and a switch for the rule's location condition; flipping it
     * hands [onChange] a copy of [rule] with the condition set. It can be turned on only when the
     * rule has a region.
     */
    @JvmStatic
    @Composable
    fun ruleLocationRow(rule: AutomationRule, label: String, onChange: (AutomationRule) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontSize = 16.sp, maxLines = 2)
            Switch(
                checked = rule.locationCondition,
                onCheckedChange = { onChange(rule.copy(locationCondition = it)) },
                enabled = rule.region != null || rule.locationCondition,
            )
        }
    }
}
