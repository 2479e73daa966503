package app.torvetro.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.torvetro.ui2.DashboardComponents

/** The unit before the decimals, as formatBytes passes them: [DashboardComponents.formatNumberWithUnit]. */
fun formatNumberWithUnit(value: Double, unit: String, decimals: Int): String =
    DashboardComponents.formatNumberWithUnit(value, decimals, unit)

/** The dashboard's card background: the same surface as [surfaceCard]. */
fun Modifier.cardSurface(shape: Shape): Modifier = surfaceCard(shape)

/** The tint a share option's icon takes: good (IYI) or warning (UYARI). */
enum class StatusLevel { IYI, UYARI }
