package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The home mark drawn in [color] (a packed Color, as the compiled restart lambda PreviewLambda
 * keeps it), sized by [modifier].
 */
@Composable
fun HomeContent(color: Long, modifier: Modifier) {
    Icon(Icons.Filled.Home, contentDescription = null, modifier = modifier, tint = Color(color.toULong()))
}
