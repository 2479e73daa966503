package common

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate.theme.InfoIcon
import app.climate.theme.TextStyles2

/** The vehicle screen's corner radii (design sizes / 1.5). */
object CarDimens {
    val bannerRadius: Dp = (20 / 1.5f).dp
    val tileRadius: Dp = (18 / 1.5f).dp
}

/** The vehicle screen's text roles, each the app's style of that role (TextStyles2). */
object CarTypography {
    val banner: TextStyle get() = TextStyles2.banner
    val sectionTitle: TextStyle get() = TextStyles2.sectionTitle
    val caption: TextStyle get() = TextStyles2.caption
    val label: TextStyle get() = TextStyles2.label
    val display: TextStyle get() = TextStyles2.display
    val button: TextStyle get() = TextStyles2.button
}

/** One figure of a stat grid: [app.climate.theme.InfoItem]. */
typealias StatItem = app.climate.theme.InfoItem

/** The status line's notice icon and the detail list's section icon (the info icon). */
val noticeIcon: ImageVector get() = InfoIcon
val sectionIcon: ImageVector get() = InfoIcon
