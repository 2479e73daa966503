package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/**
 * A selectable label of a chip row (the info strip's items, the camera priorities, the sources):
 * the filter chip [SelectChip], filled while [selected]. [dimmed] draws it at the 0.45 alpha of
 * the settings rows that are off; it stays clickable. The click actions of the callers are
 * Function0<Object> classes, so [onClick] may return a value, which is dropped.
 */
@Composable
fun SelectableLabel(text: String, selected: Boolean, dimmed: Boolean = false, onClick: () -> Any?) {
    Box(Modifier.alpha(if (dimmed) 0.45f else 1f)) {
        SelectChip(text, selected) { onClick() }
    }
}

/**
 * [SelectableLabel] in the compiled form (DirectionButtons): bit 2 of [default] keeps [dimmed] at false.
 * Its JVM name differs, as the composable above compiles to the same parameter list.
 */
@JvmName("SelectableLabelWithComposer")
fun SelectableLabel(text: String, selected: Boolean, dimmed: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, default: Int) =
    composeWith(composer) { SelectableLabel(text, selected, if (default.isDefault(2)) false else dimmed, onClick) }
