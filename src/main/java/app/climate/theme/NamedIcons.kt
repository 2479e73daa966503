package app.climate.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoMode
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocalCafe
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.ui.graphics.vector.ImageVector

// Icons imported by name from this package; each is the AppIcons supplier icon of the same
// meaning (its own name in the comment).

val playIcon: ImageVector get() = AppIcons.play() // oynat
val warningIcon: ImageVector get() = AppIcons.Warning // uyari
val CheckIcon: ImageVector get() = AppIcons.Check // tik
val CloseIcon: ImageVector get() = AppIcons.Close // kapat
val TrunkIcon: ImageVector get() = AppIcons.trunk // bagaj

fun trunkIcon(): ImageVector = AppIcons.trunk // bagaj

fun windowIcon(): ImageVector = AppIcons.windowIcon() // cam

// The lock and unlock buttons' icons: the Material outlined lock (as getLockIcon builds it) and its
// open form.
val LockIcon: ImageVector get() = Icons.Outlined.Lock
val UnlockIcon: ImageVector get() = Icons.Outlined.LockOpen

// The automation categories' icons (ActionCategory) and the forward arrow: supplier icons of the
// same meaning (name in the comment); the climate one is the climate app's (AcUnit).
val ArrowForwardIcon: ImageVector get() = AppIcons.chevron // sag
val ClimateIcon: ImageVector get() = AppIcons.ClimateApp
val MediaIcon: ImageVector get() = AppIcons.music // muzik
val LightingIcon: ImageVector get() = AppIcons.getLazyIcon28() // far
val NavigationIcon: ImageVector get() = AppIcons.route // rota
val SafetyIcon: ImageVector get() = AppIcons.license // kalkan
val SystemIcon: ImageVector get() = AppIcons.Settings // ayar

/** The rotate button of the car picture (ya.dondur): the supplier's turn icon. */
fun viewIcon(): ImageVector = AppIcons.Freeze // cevir

// Icons no supplier draws: the Material outlined icon of the meaning.
val InfoIcon: ImageVector get() = Icons.Outlined.Info
val emptyFolderIcon: ImageVector get() = Icons.Outlined.FolderOpen
val MessageIcon: ImageVector get() = Icons.Outlined.Chat
val AnnouncementIcon: ImageVector get() = Icons.Outlined.Campaign
val AutomationIcon: ImageVector get() = Icons.Outlined.AutoMode
/** The rest-break chip (mola.cip). */
val BreakIcon: ImageVector get() = Icons.Outlined.LocalCafe
