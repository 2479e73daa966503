package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.ui.ClimateShortcuts
import kotlinx.coroutines.launch
import settings.LocalDockColors

/** Height in dp of the floating bar, and so of the space the home screen keeps under its content. */
private const val BAR_HEIGHT = 64

/** The space the home screen keeps for the floating bar: its height while the bar is on, else 0. */
@Composable
fun bottomBarHeight(): Int =
    if (ClimateShortcuts.settingsFlow.collectAsState().value.acik) BAR_HEIGHT else 0

/**
 * The floating shortcut bar at the bottom of the home screen: one button per shortcut of the bar
 * settings (ClimateShortcuts), labelled as the bar labels it; a tap runs the shortcut. Drawn in the
 * [LocalDockColors]; nothing while the bar is off.
 */
@Composable
fun BoxScope.FloatingBar() {
    val settings = ClimateShortcuts.settingsFlow.collectAsState().value
    if (!settings.acik) return
    val colors = LocalDockColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        Modifier.align(Alignment.BottomCenter)
            .height(BAR_HEIGHT.dp)
            .padding(vertical = (8 / 1.5f).dp)
            .clip(RoundedCornerShape((24 / 1.5f).dp))
            .background(colors.background)
            .padding(horizontal = (12 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (shortcut in settings.shortcuts) {
            Box(
                Modifier.clip(RoundedCornerShape((18 / 1.5f).dp))
                    .clickable { scope.launch { ClimateShortcuts.execute(context, shortcut) } }
                    .padding(horizontal = (18 / 1.5f).dp, vertical = (10 / 1.5f).dp)
            ) {
                Text(ClimateShortcuts.labelFor(shortcut), style = TextStyle(color = colors.content, fontSize = (24 / 1.5f).sp), maxLines = 1)
            }
        }
    }
}
