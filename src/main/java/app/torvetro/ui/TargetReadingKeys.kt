package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu

/** The app's shown name ([PackageEntry.ad]). */
val PackageEntry.appName: String get() = ad

/** The measured target ([TargetReading.hedef]). */
val TargetReading.target: CevreCozucu.Hedef get() = hedef

/** The target's lengthwise distance in metres ([CevreCozucu.Hedef.y]). */
val TargetReading.yoffset: Float get() = hedef.y

/** The target's sideways offset in metres ([CevreCozucu.Hedef.x]). */
val TargetReading.xoffset: Float get() = hedef.x
