package app.recording;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.torvetro.arac.servis.TorvetroServisi;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.license.auto.LicenseStatus;
import app.torvetro.arac.lisans.LisansEkraniKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Library part of a merged facade: clamping and ranges handing on to kotlin.ranges.RangesKt
 * (coerceIn, coerceAtLeast, coerceAtMost, until, step).
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Modifier.clip(shape) (ClipKt), a library part of the same merged facade. */
    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** The same clip under the name the stepper rows call. */
    public static androidx.compose.ui.Modifier clipToShape(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return clip(modifier, shape);
    }

    /** Web Mercator pixel x of [longitude] at [zoom] (256-pixel tiles), as the map tiles use it (TileCache). */
    public static double longitudeToX(double longitude, double zoom) {
        return app.cache2.TileCache.lngToPixelX(longitude, zoom);
    }

    /** Web Mercator pixel y of [latitude] at [zoom]. */
    public static double latitudeToY(double latitude, double zoom) {
        return app.cache2.TileCache.latToPixelY(latitude, zoom);
    }

    /** The longitude at pixel x at [zoom] (inverse of longitudeToX). */
    public static double xToLongitude(double x, double zoom) {
        return app.cache2.TileCache.pixelXToLng(x, zoom);
    }

    /** The latitude at pixel y at [zoom] (inverse of latitudeToY). */
    public static double yToLatitude(double y, double zoom) {
        return app.cache2.TileCache.pixelYToLat(y, zoom);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampValue(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampIndex(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long atLeast(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static float atLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static double atLeast(double value, double min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static float maxFloat(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static long max(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static long safeDuration(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    /** coerceAtLeast(value, min) under GaugeGeometry's name (keeps a divisor at least min, away from zero). */
    public static float clampAwayFromZero(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    /** coerceAtLeast(value, min) under KadranDeathRecipient's name (a loss time that is never 0 = "none"). */
    public static long addSaturated(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static float limit(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static float clampMax(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static IntRange intRange(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }

    public static IntRange rangeOf(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }

    public static IntProgression sampleRange(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /**
     * [label] and a plain [text] in [fontSize] sp and packed [color] (TextPayloadAction kind 1):
     * app.torvetro.ui.PlainValueLabel in its compiled form.
     */
    public static void ValueLabel(String label, float fontSize, long color, String text, Composer composer, int changed) {
        app.torvetro.ui.TextValueRowsKt.PlainValueLabel(label, fontSize, color, text, composer, changed);
    }

    /**
     * [items] as a column of label pills on [color] (PanelActionLambda kind 1): RecordingLabels.labelList in its
     * compiled form ([defaults] bit 1 = default modifier, bit 2 = default color).
     */
    public static void layoutList(java.util.List items, androidx.compose.ui.Modifier modifier, long color, Composer composer, int changed, int defaults) {
        RecordingLabels.labelList(items, modifier, color, composer, changed, defaults);
    }

    /** The screen shown in place of the app while no licence verifies. */
    public static void showLicenseBlock(LicenseStatus status, Composer composer, int changed) {
        LisansEkraniKt.LisansEngeli(status, composer, changed);
    }

    /**
     * A wake event (screen on, unlock, power connected): brings the background service up again,
     * with [reason] as its start source (one of SourceTagMapper.tags).
     */
    public static void handleEvent(Context context, String reason) {
        try {
            context.startService(new Intent(context, TorvetroServisi.class).putExtra("kaynak", reason));
        } catch (RuntimeException e) {
            // A background start the system refuses is left to the next event.
        }
    }

    /**
     * Runs [action] (a {@code suspend () -> String?}) in [scope] with [busy] set while it runs; its
     * answer goes into [message] (see MathUtilsTasks.launchTextTask).
     */
    public static Job launchTask(CoroutineScope scope, MutableState busy, MutableState message, Object action) {
        return MathUtilsTasks.launchTextTask(scope, busy, message, action);
    }

    /** Makes the image set the chosen one (SwitchLambda's settings list). */
    public static void applySetting(Context context, app.zenrotia.ReaderSettings setting) {
        app.zenrotia.ReaderSettings.apply(context, setting);
    }

    /** A station picked from the station list: directions to it (StationDirections). */
    public static void selectStation(Context context, app.cache2.Station station) {
        StationDirectionsKt.openStationDirections(context, station);
    }

    /** A brand colour preset put on the car as its paint, without marking a preference change (AracKimligi.boyaUygula). */
    public static void applyBrandTheme(Context context, paint.PaintColor preset) {
        app.torvetro.arac.veri.AracKimligi.INSTANCE.boyaUygula(context, preset.getKey());
    }

    /** The station cell of the station grid, without a tap action (ComposeDispatchLambda kind 15). */
    public static void drawStation(app.cache2.Station station, Composer composer, int changed) {
        StationGrid.drawStation(station, composer, changed);
    }

    /**
     * The cameras' recordings panel ("km.kayitlar", PanelContent kind 12 behind the camera guard): the car
     * recorder's recordings (RecordingsScreen.renderScreen) filling the given modifier.
     */
    public static void Panel(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        app.torvetro.ui.RecordingsScreen.renderScreen(modifier, composer, changed & 14, 0);
    }

    /**
     * A tap on a charging station (ContextActionRunner, the Java twin of StationRows' ItemAction): its
     * directions in the preferred navigation app.
     */
    public static void handleStation(Context context, app.cache2.Station station) {
        StationDirectionsKt.openStationDirections(context, station);
    }

    /** Marks a screen busy or done ([busy] is its flag). */
    public static void setBusy(MutableState busy, boolean value) {
        busy.setValue(value);
    }
}
