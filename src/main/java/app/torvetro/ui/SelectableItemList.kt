package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.LayoutMath

/**
 * A wrapping row of chips, one per (key, label) of [options]; the chip of [selectedKey] is marked, the chips of
 * [dimmedKeys] are dimmed, a tap gives its key to [onChange].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectableItemList(
    options: List<Pair<String, String>>,
    selectedKey: String?,
    modifier: Modifier = Modifier,
    dimmedKeys: Set<String>? = null,
    onChange: (String) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = LayoutMath.spacing(1.5f, 8),
        verticalArrangement = LayoutMath.spacing(1.5f, 8),
    ) {
        options.forEach { (key, label) ->
            SelectableLabel(label, key == selectedKey, dimmedKeys?.contains(key) == true) { onChange(key) }
        }
    }
}
