package app.byd.ui

import androidx.compose.ui.graphics.ImageBitmap

/**
 * icon is null when loading or converting the package icon failed.
 */
class LauncherAppEntry(
  val paket: String,
  val ad: String,
  val icon: ImageBitmap?,
)
{
  /** The package name ([paket]) under the name Java reads. */
  @JvmField
  val packageName: String = paket
}
