/*
 * Draws a localized hint inside an AnimatedVisibility block, as white 18sp text on a rounded black
 * pill at 70% opacity.
 */
package app.torvetro.arac.gosterge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.input.localize

/**
 * Clipping comes before the background so the fill takes the rounded shape. Padding comes last so
 * the text sits inside the pill.
 */
internal val ProfilerState: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = localize("pj.tam.ipucu"),
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Black.copy(alpha = 0.7f))
            .padding(horizontal = 22.dp, vertical = 12.dp),
        color = Color.White,
        fontSize = 18.sp,
    )
}
