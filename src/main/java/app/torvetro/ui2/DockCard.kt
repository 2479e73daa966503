package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.RejenLevel

/**
 * A tile of the vehicle screen's dock: [ComponentUtils.titledCard]. [onSecondaryClick] is the
 * tile's second target (the chevron), [onLongClick] its long press, [holdToConfirm] asks for a hold
 * before [onClick].
 */
@Composable
fun DockCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    modifier: Modifier,
    tone: RejenLevel = RejenLevel.NORMAL,
    holdToConfirm: Boolean = false,
    onLongClick: (() -> Any?)? = null,
    onSecondaryClick: (() -> Any?)? = null,
    onClick: () -> Any?,
) = ComponentUtils.titledCard(title, subtitle, icon, modifier, tone, holdToConfirm, onSecondaryClick, onLongClick, onClick)
