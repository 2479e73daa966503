/*
 * Gesture callback that turns a pan offset and a pinch factor into a new map center and zoom on a
 * shared ZoomState. It writes the longitude and latitude states directly and leaves the zoom
 * change to zoomBy around the gesture centroid.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function4;
import app.geometry.Offset;
import app.recording.MathUtils;
import app.recording.CommonUtils;
import kotlin.Unit;

public final class CameraAngleUpdater implements Function4<Object, Object, Object, Object, Object> {
  public final ZoomState $viewport;

  public CameraAngleUpdater(ZoomState viewport) {
    this.$viewport = viewport;
  }

  // Applies a pan and pinch gesture to the map viewport.
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    androidx.compose.ui.geometry.Offset centroid = (androidx.compose.ui.geometry.Offset) obj;
    androidx.compose.ui.geometry.Offset pan = (androidx.compose.ui.geometry.Offset) obj2;
    float zoom = (Float) obj3;
    float panX = Offset.getX(pan.getPackedValue());
    float panY = Offset.getY(pan.getPackedValue());
    ZoomState viewport = this.$viewport;
    // Both projections use the zoom level from before this step. The pan is subtracted, so the
    // center shifts opposite to the drag.
    double x = MathUtils.longitudeToX(viewport.getLongitude(), viewport.getZoomLevel()) - panX;
    double y = MathUtils.latitudeToY(viewport.getLatitude(), viewport.getZoomLevel()) - panY;
    // wrap the longitude into [-180, 180)
    Double longitude = (MathUtils.xToLongitude(x, viewport.getZoomLevel()) + 540) % 360 - 180;
    // Example: a raw longitude of 190 gives (190 + 540) % 360 - 180 = -170.
    viewport.longitudeState.setValue(longitude);
    // Latitude is clamped to -85..85, so dragging past a pole stops there instead of wrapping.
    Double latitude = CommonUtils.coerceIn(MathUtils.yToLatitude(y, viewport.getZoomLevel()), -85.0, 85.0);
    viewport.latitudeState.setValue(latitude);
    if (zoom != 1.0f) {
      // Converts the pinch factor to a base-2 zoom step: 2.0 gives +1 and 0.5 gives -1. A factor
      // of exactly 1 skips zoomBy.
      double zoomDelta = Math.log(zoom) / Math.log(2.0);
      viewport.zoomBy(centroid.getPackedValue(), zoomDelta);
    }
    return Unit.INSTANCE;
  }
}
