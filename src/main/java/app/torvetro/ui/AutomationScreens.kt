package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.automation.AutomationRule
import app.automation.RuleAction
import app.i18n.AppLanguages

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object AutomationScreens {
    /** A label with its value on the right; a click runs [onClick] (e.g. opens the value's editor). */
    @JvmStatic
    @Composable
    fun textRow(label: String, value: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), fontSize = 16.sp, maxLines = 1)
            Text(value, fontSize = 15.sp, maxLines = 1)
        }
    }

    /**
     * A rule's quick editor: its name and its on/off switch, each edit handed to [onChange] as a
     * copy of [rule]; the save button ("kl.kaydet") runs [onDone].
     */
    @JvmStatic
    @Composable
    fun ruleEditor(rule: AutomationRule, onDone: () -> Unit, onChange: (AutomationRule) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            OutlinedTextField(
                value = rule.name,
                onValueChange = { onChange(rule.copy(name = it)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Switch(checked = rule.enabled, onCheckedChange = { onChange(rule.copy(enabled = it)) })
                Row(Modifier.weight(1f)) {}
                TextButton(onClick = onDone) { Text(AppLanguages.displayNameOf("kl.kaydet")) }
            }
        }
    }

    /** One action of a rule: [label], the command's value (when it has one) and a remove button ([onRemove]). */
    @JvmStatic
    @Composable
    fun ruleRow(action: RuleAction, label: String, onRemove: (RuleAction) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(label, fontSize = 16.sp, maxLines = 1)
                action.value?.let { Text(it, fontSize = 13.sp, maxLines = 1) }
            }
            Text("✕", fontSize = 20.sp, modifier = Modifier.clickable(role = Role.Button) { onRemove(action) }.padding(8.dp))
        }
    }
}
