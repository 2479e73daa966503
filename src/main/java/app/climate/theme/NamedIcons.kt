package app.climate.theme

import androidx.compose.material.icons.Icons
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
