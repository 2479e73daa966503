package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

/**
 * Map camera state. Center and zoom are observable state. offsetX and offsetY are halved to find
 * the screen center, so they hold the viewport size in screen units.
 */
public final class ZoomState {
    public float offsetX;
    public float offsetY;
    public final MutableState centerLatitude = app.cache.ComposerKt.mutableStateOf(Double.valueOf(39.0d), app.cache.EmptyMarker.INSTANCE);
    public final MutableState centerLongitude = app.cache.ComposerKt.mutableStateOf(Double.valueOf(35.0d), app.cache.EmptyMarker.INSTANCE);
    public final MutableState zoomLevelState = app.cache.ComposerKt.mutableStateOf(Double.valueOf(5.0d), app.cache.EmptyMarker.INSTANCE);
    /** The centre and zoom states under the names the camera gestures and tweens write them by. */
    public final MutableState zoom = this.zoomLevelState;
    public final MutableState latitudeState = this.centerLatitude;
    public final MutableState longitudeState = this.centerLongitude;

    public ZoomState() {
        // Defaults to 1x1 until a real size is set, which puts the screen center at (0.5, 0.5).
        this.offsetX = 1.0f;
        this.offsetY = 1.0f;
    }

    public final double getCenterLongitude() {
        return ((Number) this.centerLongitude.getValue()).doubleValue();
    }

    public final double getCenterLatitude() {
        return ((Number) this.centerLatitude.getValue()).doubleValue();
    }

    /** The map centre's latitude (DispatchTask reads it as latitude). */
    public final double getLatitude() {
        return getCenterLatitude();
    }

    /** The map centre's longitude (DispatchTask reads it as longitude). */
    public final double getLongitude() {
        return getCenterLongitude();
    }

    public final double getZoomLevel() {
        return ((Number) this.zoomLevelState.getValue()).doubleValue();
    }

    public final Object animateTo(double latitude, double longitude, double zoom, kotlin.coroutines.Continuation continuation) {
        // Start values are read now, so the 650 ms animation begins from the state at call time.
        // It returns COROUTINE_SUSPENDED when the animation suspends, and Unit otherwise.
        Object animationResult = androidx.compose.animation.core.SuspendAnimationKt.animate(0.0f, 1.0f, 0.0f, androidx.compose.animation.core.AnimationSpecKt.tween(650, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), new RangeInterpolateAction(this, getCenterLatitude(), latitude, getCenterLongitude(), longitude, getZoomLevel(), zoom), continuation);
        return animationResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? animationResult : kotlin.Unit.INSTANCE;
    }

    public final long toScreenOffset(double latitude, double longitude) {
        app.cache2.TileCache tileCache = app.cache2.TileCache.instance;
        // This is the pixel distance from the center at the current zoom, plus half the viewport.
        // For example, a point 100 px east of center on an 800-wide view gives x = 500.
        double screenX = (app.cache2.TileCache.lngToPixelX(longitude, getZoomLevel()) - app.cache2.TileCache.lngToPixelX(getCenterLongitude(), getZoomLevel())) + (this.offsetX / 2);
        double screenY = (app.cache2.TileCache.latToPixelY(latitude, getZoomLevel()) - app.cache2.TileCache.latToPixelY(getCenterLatitude(), getZoomLevel())) + (this.offsetY / 2);
        return app.torvetro.ui2.ComponentUtils.packFloatPair((float) screenX, (float) screenY);
    }

    // Changes the zoom while keeping the map point under the given screen position in place.
    public final void zoomAt(long position, double delta) {
        double zoomLevel = getZoomLevel();
        // Zoom is kept within 3 to 18.5, so 18 + 1 gives 18.5. If clamping leaves the zoom
        // unchanged, the method returns with no state change.
        double newZoom = app.recording.MathUtils.clamp(delta + zoomLevel, 3.0d, 18.5d);
        if (newZoom == zoomLevel) {
            return;
        }
        app.cache2.TileCache tileCache = app.cache2.TileCache.instance;
        double centerPixelX = app.cache2.TileCache.lngToPixelX(getCenterLongitude(), zoomLevel);
        float pointerX = app.geometry.Offset.getX(position);
        float width = this.offsetX;
        float divisor = 2;
        // The point under the pointer is found at the old zoom. This must happen before zoomLevel
        // is written, because the getters read that state.
        double pointerPixelY = (app.geometry.Offset.getY(position) - (this.offsetY / divisor)) + app.cache2.TileCache.latToPixelY(getCenterLatitude(), zoomLevel);
        double pointerLongitude = app.cache2.TileCache.pixelXToLng(centerPixelX + (pointerX - (width / divisor)), zoomLevel);
        double pointerLatitude = app.cache2.TileCache.pixelYToLat(pointerPixelY, zoomLevel);
        this.zoomLevelState.setValue(Double.valueOf(newZoom));
        // The new center is the pointer's map point at the new zoom, minus the pointer's offset
        // from the screen middle. That keeps the point fixed under the pointer.
        this.centerLongitude.setValue(Double.valueOf(app.cache2.TileCache.pixelXToLng(app.cache2.TileCache.lngToPixelX(pointerLongitude, newZoom) - (app.geometry.Offset.getX(position) - (this.offsetX / divisor)), newZoom)));
        this.centerLatitude.setValue(Double.valueOf(app.cache2.TileCache.pixelYToLat(app.cache2.TileCache.latToPixelY(pointerLatitude, newZoom) - (app.geometry.Offset.getY(position) - (this.offsetY / divisor)), newZoom)));
    }

    /** [zoomAt] under the gesture handlers' name: zooms by delta levels keeping the point at position in place. */
    public final void zoomBy(long position, double delta) {
        zoomAt(position, delta);
    }

    /** The map view's width in screen pixels (held in offsetX). */
    public final float getWidth() {
        return this.offsetX;
    }

    /** The map view's height in screen pixels (held in offsetY). */
    public final float getHeight() {
        return this.offsetY;
    }

    /** The map centre's latitude (centerLatitude state). */
    public final double getCenterLat() {
        return getCenterLatitude();
    }

    /** The map centre's longitude (centerLongitude state). */
    public final double getCenterLon() {
        return getCenterLongitude();
    }
}
