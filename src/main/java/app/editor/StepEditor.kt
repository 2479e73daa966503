package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.automation.Step
import app.input.localize

/** Step kinds that carry no value of their own (block ends and branches). */
private val valuelessKinds = setOf("son", "degilse", "eger")

/**
 * Edits one automation step in place: its [number] and kind label, and for kinds that carry a
 * value, a field whose edits hand the replacement ([onChange], one step) to the caller.
 */
@Composable
fun StepEditor(step: Step, number: Int, onChange: (List<Step>) -> Unit) {
    // Labels as the automation step list names the kinds (StepRows).
    val label = if (step.type == "eger" || step.type == "degilse") localize("oto5.at." + step.type)
        else localize("v9.oto." + step.type)
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text("$number. $label", fontWeight = FontWeight.Medium)
        if (step.type !in valuelessKinds) {
            OutlinedTextField(
                value = step.value,
                onValueChange = { onChange(listOf(step.copy(value = it))) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
