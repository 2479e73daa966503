package app.torvetro.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One frame of ZoomState.animateTo: the animated fraction (0..1) moves center and zoom from their
 * start values toward the targets.
 */
public final class RangeInterpolateAction implements Function2<Float, Float, Unit> {
  public final ZoomState $viewport;
  public final double $lat0;
  public final double $lat1;
  public final double $lng0;
  public final double $lng1;
  public final double $z0;
  public final double $z1;

  public RangeInterpolateAction(ZoomState viewport, double lat0, double lat1, double lng0, double lng1, double z0, double z1) {
    this.$viewport = viewport;
    this.$lat0 = lat0;
    this.$lat1 = lat1;
    this.$lng0 = lng0;
    this.$lng1 = lng1;
    this.$z0 = z0;
    this.$z1 = z1;
  }

  @Override
  public final Unit invoke(Float value, Float velocity) {
    double t = value;
    this.$viewport.centerLatitude.setValue(Double.valueOf(this.$lat0 + (this.$lat1 - this.$lat0) * t));
    this.$viewport.centerLongitude.setValue(Double.valueOf(this.$lng0 + (this.$lng1 - this.$lng0) * t));
    this.$viewport.zoomLevelState.setValue(Double.valueOf(this.$z0 + (this.$z1 - this.$z0) * t));
    return Unit.INSTANCE;
  }
}
