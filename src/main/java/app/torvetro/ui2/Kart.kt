/*
 * Compose container that lays out caller content as a themed card, with colours taken from
 * LocalAppColors.
 */
package app.torvetro.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.climate.theme.border as paletteBorder
import app.climate.theme.sdp
import app.climate.theme.surface
import app.torvetro.ui.LocalAppColors

/** A card ("kart"): its content in a padded column on the surface colour, with a rounded border. */
@Composable
fun Kart(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalAppColors.current
    // One shape is shared by clip and border, so the fill and the outline have the same 24.sdp
    // corners.
    val shape = RoundedCornerShape(24.sdp)
    // The caller's modifier comes first, then fillMaxWidth. The clip precedes background so the
    // fill is rounded. The border is drawn over it, and the padding comes last so the content sits
    // 24.sdp inside the border. Children are spaced 12.sdp apart.
    Column(
        modifier.fillMaxWidth().clip(shape).background(colors.surface).border(1.dp, colors.paletteBorder, shape).padding(24.sdp),
        verticalArrangement = Arrangement.spacedBy(12.sdp),
        content = content,
    )
}
