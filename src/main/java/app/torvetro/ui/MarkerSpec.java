/*
 * Immutable description of a map marker: its icon bitmap, a click callback, the anchor coordinates
 * and an alpha value, all fixed at construction.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ImageBitmap;

public final class MarkerSpec {
  public final ImageBitmap icon;
  public final Function0 onClick;
  public final float anchorX;
  public final float anchorY;
  public final float alpha;

  public MarkerSpec(ImageBitmap icon, Function0 onClick, float anchorX, float anchorY, float alpha) {
    this.icon = icon;
    this.onClick = onClick;
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    this.alpha = alpha;
  }
}
