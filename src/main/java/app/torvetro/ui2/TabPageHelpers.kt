package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.torvetro.ui.LocalAppColors

/**
 * A labelled chip ([components.drawLabeledText]) in the argument order the tab page's back row calls it
 * (text, modifier, icon, colour, description, height, click); null and 0 take the chip's defaults: the
 * palette's text colour and a 40 px (design) height. The description is not drawn (the chip has no slot for it).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun drawLabeledText(
    text: String,
    modifier: Modifier?,
    icon: ImageVector,
    color: Long?,
    description: String?,
    height: Float,
    onClick: () -> Unit,
) = components.drawLabeledText(
    text,
    modifier ?: Modifier,
    icon,
    color ?: LocalAppColors.current.textPrimary,
    if (height > 0f) height.dp else (40 / 1.5f).dp,
    onClick,
)

/**
 * The host of the pages' tutorial hints. No file holds a tutorial (no hint texts, steps or store), so it
 * shows nothing.
 */
@Composable
fun TutorialHost() {
}
