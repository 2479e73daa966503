package app.torvetro.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** A rounded button [size] high with an optional icon: [ComponentUtils.button]. */
@Composable
fun PillButton(label: String, icon: ImageVector? = null, size: Dp, onClick: () -> Any?) =
    ComponentUtils.button(label, Modifier.height(size), icon, onClick = onClick)
