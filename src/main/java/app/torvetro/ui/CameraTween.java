/*
 * Animation step that moves a ZoomState camera between two fixed positions. Each call takes a
 * progress fraction t and writes from + (to - from) * t for latitude, longitude and zoom into the
 * camera's three states, in that order.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraTween implements Function2 {
    public final ZoomState camera;
    public final double fromLatitude;
    public final double toLatitude;
    public final double fromLongitude;
    public final double toLongitude;
    public final double fromZoom;
    public final double toZoom;

    public CameraTween(ZoomState camera, double fromLatitude, double toLatitude, double fromLongitude, double toLongitude, double fromZoom, double toZoom) {
        this.camera = camera;
        this.fromLatitude = fromLatitude;
        this.toLatitude = toLatitude;
        this.fromLongitude = fromLongitude;
        this.toLongitude = toLongitude;
        this.fromZoom = fromZoom;
        this.toZoom = toZoom;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument must be a Float, or the cast and unboxing throw. The second argument
        // is ignored.
        float fraction = (Float) value;
        double toLatitude = this.toLatitude;
        double fromLatitude = this.fromLatitude;
        double t = fraction;
        // For example, fromLatitude 40, toLatitude 41 and t 0.25 give 40 + 1 * 0.25 = 40.25. A t
        // of 0 gives the start and a t of 1 gives the target.
        Double latitude = (toLatitude - fromLatitude) * t + fromLatitude;
        ZoomState camera = this.camera;
        camera.latitudeState.setValue(latitude);
        double toLongitude = this.toLongitude;
        double fromLongitude = this.fromLongitude;
        Double longitude = (toLongitude - fromLongitude) * t + fromLongitude;
        camera.longitudeState.setValue(longitude);
        double toZoom = this.toZoom;
        double fromZoom = this.fromZoom;
        Double zoom = (toZoom - fromZoom) * t + fromZoom;
        camera.zoom.setValue(zoom);
        return Unit.INSTANCE;
    }
}
