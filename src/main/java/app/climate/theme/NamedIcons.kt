package app.climate.theme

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
