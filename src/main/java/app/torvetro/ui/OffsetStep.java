/*
 * Animation step that drives a ZoomState toward an absolute zoom of z0 plus the animated value,
 * always zooming around the same focus point.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function2;
import app.geometry.Offset;
import kotlin.Unit;

public final class OffsetStep implements Function2<Object, Object, Object> {
  public final ZoomState $viewport;
  public final double $z0;
  public final androidx.compose.ui.geometry.Offset $focus;

  public OffsetStep(ZoomState viewport, double z0, androidx.compose.ui.geometry.Offset focus) {
    this.$viewport = viewport;
    this.$z0 = z0;
    this.$focus = focus;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    float zoom = (Float) obj;
    double target = this.$z0 + zoom;
    ZoomState viewport = this.$viewport;
    // The step is measured from the current level. Example: with z0 = 10, a value of 0.5 and a
    // current level of 10.2, delta is 0.3, the gap to the target 10.5.
    double delta = target - viewport.getZoomLevel();
    viewport.zoomBy(this.$focus.getPackedValue(), delta);
    return Unit.INSTANCE;
  }
}
