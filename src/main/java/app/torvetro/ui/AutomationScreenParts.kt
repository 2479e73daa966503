@file:JvmName("AutomationScreensKt")
@file:JvmMultifileClass

package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.climate.theme.surface3

/*
 * The automation screens' Java facade (AutomationScreensKt), written from its restart lambdas
 * (ChartWrapper, ListPanel). A multifile facade, so the other parts of these screens can join it.
 */

/** The items as chips in wrapping rows, each its text on a rounded tile. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipList(items: List<*>, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items.forEach { item ->
            Box(
                Modifier.background(colors.surface3, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                Text(item?.toString() ?: "", color = colors.foreground, maxLines = 1)
            }
        }
    }
}

/** A line of [text] in [color] (a packed colour), followed by [count] on a small tile when above 0. */
@Composable
fun InfoText(text: String, color: Long, count: Int, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = Color(color.toULong()), maxLines = 1)
        if (count > 0) {
            Box(Modifier.background(colors.surface3, RoundedCornerShape(8.dp)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                Text(count.toString(), color = colors.foreground, maxLines = 1)
            }
        }
    }
}
