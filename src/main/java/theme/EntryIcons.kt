package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** Icon of the sentry settings' first entry row, the detection area ("aa.gir"). */
@Composable
fun primaryEntryIcon(): ImageVector = AppIcons.detectIcon()

/** Icon of the sentry settings' second entry row, the safe places ("gy.gir"). */
@Composable
fun secondaryEntryIcon(): ImageVector = AppIcons.safePlaceIcon()

/** The "details" arrow of a card. */
@Composable
fun chevronIcon(): ImageVector = AppIcons.chevron

/** The road icon of the statistics strip. */
@Composable
fun laneIcon(): ImageVector = AppIcons.route
