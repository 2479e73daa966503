/*
 * Bundles six lookup tables, each created empty with the instance. Three are IdentityHashMaps,
 * which match keys by reference, and three are HashMaps, which match keys with equals.
 */
package app.dial;

import java.util.HashMap;
import java.util.IdentityHashMap;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;
import androidx.compose.ui.graphics.drawscope.Stroke;

/** Kimlik ve anahtar tabanlı önbellek tabloları. */
public final class ValueCache {
    public final IdentityHashMap<Object, Path> paths = new IdentityHashMap<>();
    public final HashMap<Object, ImageBitmap> patterns = new HashMap<>();
    public final IdentityHashMap<Path, PathMeasure> measures = new IdentityHashMap<>();
    public final IdentityHashMap identityCache = new IdentityHashMap<>();
    public final HashMap<DashedLine, Stroke> strokes = new HashMap<>();
    /**
     * Float.equals treats 0.0f and -0.0f as different keys and treats NaN as matching NaN.
     */
    public final HashMap<Float, Stroke> glowStrokes = new HashMap<>();
}
