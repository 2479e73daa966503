@file:JvmName("KadranServiceKt")

package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check
import app.climate.theme.accent
import app.automation2.KadranBridgeState

/**
 * Shows [screen] as the loading state of a kadran page and empties the message that went with the
 * previous one: StateResetAction's other kinds do the same by hand (IdleState, "").
 */
fun showScreen(loadingState: MutableState<Any?>, messageState: MutableState<Any?>, screen: KadranBridgeState) {
    loadingState.value = screen
    messageState.value = ""
}

/**
 * One row of the kadran lists in its compiled form (ItemClickForwarder restarts it): [icon],
 * [title] and [subtitle]; the trailing side shows [tag], the [count] when above 0, and a check when
 * [checked]. A [selected] row reads in the accent colour. Taps run [onClick] only while [enabled].
 * [defaults] is the compiled defaults mask (bit n leaves parameter n at its default: no subtitle,
 * enabled, not selected, no count, not checked, no tag).
 */
fun ItemRow(
    icon: androidx.compose.ui.graphics.vector.ImageVector?,
    title: String,
    subtitle: String?,
    enabled: Boolean,
    selected: Boolean,
    count: Int,
    checked: Boolean,
    tag: String?,
    onClick: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) = app.torvetro.ui2.composeWith(composer) {
    val sub = if (defaults and (1 shl 2) != 0) null else subtitle
    val isEnabled = if (defaults and (1 shl 3) != 0) true else enabled
    val isSelected = if (defaults and (1 shl 4) != 0) false else selected
    val n = if (defaults and (1 shl 5) != 0) 0 else count
    val isChecked = if (defaults and (1 shl 6) != 0) false else checked
    val label = if (defaults and (1 shl 7) != 0) null else tag
    val colors = LocalAppColors.current
    app.torvetro.ui2.ComponentUtils.listItem(
        title = title,
        modifier = androidx.compose.ui.Modifier.alpha(if (isEnabled) 1f else 0.5f),
        subtitle = sub,
        icon = icon,
        showDivider = false,
        onClick = if (isEnabled) ({ onClick.invoke() }) else null,
        trailing = {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                val tint = if (isSelected) colors.accent else colors.foreground2
                if (label != null) androidx.compose.material3.Text(label, color = tint, maxLines = 1)
                if (n > 0) androidx.compose.material3.Text(n.toString(), color = tint, maxLines = 1)
                if (isChecked) {
                    androidx.compose.material3.Icon(
                        androidx.compose.material.icons.Icons.Filled.Check,
                        contentDescription = null,
                        tint = colors.accent,
                    )
                }
            }
        },
    )
}
