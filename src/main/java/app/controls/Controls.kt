package app.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.direction.CameraSide
import app.i18n.Strings
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

object Controls {
    /** The localized name of a camera direction ("aa.kam.arka" ...). */
    fun directionLabel(side: CameraSide): String = Strings.text("aa.kam." + side.key)

    /**
     * A checkbox at the end of a row whose text stands beside it (the consent row's "ks.onay"): [label] names it for
     * accessibility, so the row's own text keeps its width.
     */
    fun CheckboxRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String, modifier: Modifier?, enabled: Boolean,
            composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        val isEnabled = if (defaults.isDefault(4)) true else enabled
        Checkbox(checked = checked, onCheckedChange = onCheckedChange,
                modifier = (modifier ?: Modifier).semantics { contentDescription = label }, enabled = isEnabled)
    }

    /**
     * The main action button: filled when [filled], outlined otherwise, with an optional leading
     * [icon]. [busy] disables it while an action runs.
     */
    fun PrimaryButton(text: String, modifier: Modifier?, busy: Boolean, filled: Boolean, icon: ImageVector?, onClick: () -> Unit,
            composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        val enabled = if (defaults.isDefault(2)) true else !busy
        val leading = if (defaults.isDefault(4)) null else icon
        val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
            if (leading != null) Icon(leading, contentDescription = null, modifier = Modifier.padding(end = 6.dp))
            Text(text)
        }
        if (filled) {
            Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = content)
        } else {
            OutlinedButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = content)
        }
    }
}
