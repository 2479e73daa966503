package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.surface
import app.torvetro.ui.LocalAppColors

/** A rounded card of the status screen on the palette's surface, tappable when [onClick] is given. */
@Composable
fun DashCard(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues((20 / 1.5f).dp),
    content: @Composable ColumnScope.() -> Unit
) {
    val palette = LocalAppColors.current
    val shape = RoundedCornerShape((24 / 1.5f).dp)
    Column(
        modifier.clip(shape)
            .background(palette.surface)
            .border(1.dp, palette.border, shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(contentPadding),
        content = content
    )
}
