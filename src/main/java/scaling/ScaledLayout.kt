package scaling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Design sizes (px at the design scale, 1.5) as the compiled screens pass them: value / scale dp.

/** [value] design units at [scale] as a dp value. */
fun scaledDp(scale: Float, value: Int): Float = value / scale

/** [modifier] padded by [value] design units on every side (outside what follows it). */
fun scaledPadding(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.padding((value / scale).dp)

/** [modifier] padded by [value] design units on every side, inside its background and border. */
fun scaledInnerPadding(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.padding((value / scale).dp)

/** Children spaced [value] design units apart. */
fun scaledSpacing(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)
