package app.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.automation.Step
import app.i18n.Strings
import app.torvetro.ui2.composeWith

object StepRows {
    /**
     * One row of the automation step list: number and kind label, indented by [level]; when
     * [editable], the step's value can be edited in place (for the kinds that carry one, i.e. not
     * among [valueless]) and the move and remove buttons are shown. [triggers] are the rule's
     * triggers and [choices] the rule's other codes, offered under the value field for the kinds
     * that pick one ("otomasyonDurumu"). A tap on the row selects it.
     */
    fun StepRow(
        index: Int, step: Step, number: Int?, level: Int, isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
        triggers: Set<String>, valueless: List<*>, choices: List<*>, editable: Boolean,
        onUpdate: (Step) -> Unit, onMoveUp: () -> Unit, onMoveDown: () -> Unit, onRemove: () -> Unit, onSelect: () -> Unit,
        composer: Composer, changed: Int, changed1: Int,
    ) = composeWith(composer) {
        val label = if (step.type == "eger" || step.type == "degilse") Strings.text("oto5.at." + step.type)
                else Strings.text("v9.oto." + step.type)
        Column(Modifier.fillMaxWidth().padding(start = (level * 16).dp).clickable(onClick = onSelect).padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(if (number != null) "$number. $label" else label, Modifier.weight(1f),
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
                if (editable) {
                    IconButton(onClick = onMoveUp, enabled = !isFirst) { Icon(Icons.Filled.KeyboardArrowUp, null) }
                    IconButton(onClick = onMoveDown, enabled = !isLast) { Icon(Icons.Filled.KeyboardArrowDown, null) }
                    IconButton(onClick = onRemove) { Icon(Icons.Filled.Delete, null) }
                }
            }
            if (step.type !in valueless) {
                if (editable) {
                    OutlinedTextField(value = step.value, onValueChange = { onUpdate(step.copy(value = it)) }, singleLine = true,
                            modifier = Modifier.fillMaxWidth())
                    if (step.type == "otomasyonDurumu") {
                        for (choice in choices) {
                            val code = choice.toString()
                            Text(code, Modifier.clickable { onUpdate(step.copy(value = code)) }.padding(vertical = 2.dp),
                                    color = if (code == step.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
                        }
                    }
                } else if (step.value.isNotEmpty()) {
                    Text(step.value, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
