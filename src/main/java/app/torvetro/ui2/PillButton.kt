package app.torvetro.ui2

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** A rounded button at least [size] high (its padding and label may need more) with an optional icon: [ComponentUtils.button]. */
@Composable
fun PillButton(label: String, icon: ImageVector? = null, size: Dp, onClick: () -> Any?) =
    ComponentUtils.button(label, Modifier.heightIn(min = size), icon, onClick = onClick)
