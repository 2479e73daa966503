package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** The inner-air (recirculation) icon, as the climate screen shows for "kl.icHava". */
@Composable
fun airIcon(): ImageVector = AppIcons.recirculation()
