package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/* Icons of the climate panel and card-order cards, from the app's icon set. */

/** The close ("kapat") icon. */
val CloseIcon: ImageVector get() = AppIcons.Close

/** The edit icon (card order editing). */
val EditIcon: ImageVector get() = AppIcons.Edit

/** Opens another app (the car's own climate app). */
val OpenAppIcon: ImageVector get() = Icons.AutoMirrored.Outlined.OpenInNew

/** Move a card one slot left ("geri"). */
val leftIcon: ImageVector get() = AppIcons.Back

/** Move a card one slot right ("sag"). */
val rightIcon: ImageVector get() = AppIcons.chevron
