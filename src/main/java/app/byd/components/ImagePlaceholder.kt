package app.byd.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.byd.theme.LocalBydTheme

/** The empty box that holds a picture's place while it loads or when there is none. */
@Composable
fun ImagePlaceholder(modifier: Modifier = Modifier) {
    Box(modifier.clip(RoundedCornerShape(12.dp)).background(LocalBydTheme.current.colors.surfaceVariant))
}
