/*
 * Builds the content lambda for a BoxWithConstraints that has no image. A vertical gradient from
 * startColor to endColor fills the width, and when a label is given it leaves the bottom 16% of
 * the box height free. The label, with a localized suffix, is centred at the bottom on one
 * ellipsized line. The lambda must run inside a BoxWithConstraints scope, since it reads maxHeight
 * and uses align. A separate helper combines five floats into a Long through
 * LayoutMath.scaledLong.
 */
package app.zenrotia

import androidx.compose.foundation.layout.Box
import app.torvetro.ui2.ComponentUtils
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath

/** Görselsiz kutu içeriği: arka plan çizimi ve etiket varsa altta "ad · görsel yok" yazısı. */
fun noImageLabel(
    label: String?,
    startColor: Color,
    endColor: Color,
    textColor: Color?,
    textStyle: TextStyle
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Etiket için kutu yüksekliğinin %16'sı altta ayrılır
    val reservedHeight = maxHeight * 0.16f
    val paddingDp = if (label != null) reservedHeight else 0.dp
    val paddingModifier: Modifier = Modifier
        .fillMaxWidth(1.0f)
        .padding(bottom = paddingDp)
    val onDraw: DrawScope.() -> Unit = remember(startColor, endColor) {
        { drawRect(brush = Brush.verticalGradient(listOf(startColor, endColor))) }
    }
    ComponentUtils.drawBox(paddingModifier, onDraw)
    if (label != null && textColor != null) {
        // Text appears only when both label and textColor are non-null; a label with a null
        // textColor still reserves the bottom padding but shows nothing.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            val displayText = "$label · ${MediaUtilsKt.localize("hb.gorselYok")}"
            val resolvedStyle = textStyle.copy(color = textColor)
            Text(
                text = displayText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = resolvedStyle
            )
        }
    }
}

fun lerpColor(f1: Float, f2: Float, f3: Float, f4: Float, f5: Float): Long {
    val factor = f4
    val t = f5
    val delta = f3
    val base = f2
    // For f1=1, f2=2, f4=3, the root passed on is 1 + 2*3 = 7.
    val root = f1 + (base * factor)
    return LayoutMath.scaledLong(t, base, delta, root)
}
