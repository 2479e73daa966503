/*
 * One callable with two roles, chosen by kind. Kind 0 draws a rounded outline around a tile inside
 * a DrawScope. Kind 1 writes an accessibility content description for an AppItem. Each public
 * constructor fixes the kind and what item holds, so invoke can cast both item and its argument to
 * the matching types.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.text4.StringUtils
import app.climate.theme.accent
import app.climate.theme.border

class BadgeLambda private constructor(
    private val item: Any,
    private val onBar: Boolean,
    private val notSupported: Boolean,
    private val kind: Int
    ) : (Any?) -> Unit {

    constructor(item: AppItem, notSupported: Boolean, onBar: Boolean) : this(item, onBar, notSupported, 1)

    constructor(notSupported: Boolean, onBar: Boolean, theme: AppColors) : this(theme, onBar, notSupported, 0)

    override operator fun invoke(p1: Any?) {
        when(kind){
            0 -> with(p1 as DrawScope) {
                val theme = item as AppColors
                val pad = (4.dp / 1.5f).toPx()
                // The stroke is 3 dp when the tile is unsupported or on the bar and 2 dp
                // otherwise, scaled by 1.5 like the padding.
                val strokeW = ((if (notSupported || onBar) 3 else 2).dp / 1.5f).toPx()
                val col = if (onBar) theme.accent
                else if (notSupported) theme.border
                else theme.border.copy(alpha = 0.6f)
                // The box grows outward by the padding plus half the stroke on every side, so the
                // stroke lies outside the content; e.g. pad 2 px and stroke 2 px give offset -3
                // and 6 px extra width and height.
                val off = -pad - strokeW / 2f
                val sz = Size(size.width + pad * 2 + strokeW,
                    size.height + pad * 2 + strokeW)
                // The padding is added to the radius so the curve widens by the same amount as the
                // edges.
                val r = (28.dp / 1.5f).toPx() + pad
                drawRoundRect(col, Offset(off, off), sz,
                    CornerRadius(r, r),
                    Stroke(strokeW))
            }
            else -> {
                // When both flags are set, the unsupported label is used and the on-bar label is
                // dropped.
                val card = (item as AppItem).name + when { notSupported -> " · " + StringUtils.text("cb.u.sigmiyorRozet")
                onBar -> " · " + StringUtils.text("cb.u.cubukta"); else -> "" }
                (p1 as SemanticsPropertyReceiver).contentDescription = card
            }
        }
    }
}
