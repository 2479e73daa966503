package app.climate.ui;

import app.actions.DispatchTask;
import app.lazy.AppUtils;

public abstract class IconBuilder {
    /**
     * Each path is built lazily on first access.
     */
    public static final kotlin.Lazy pathA = AppUtils.createLazyValue(new DispatchTask(15));
    public static final kotlin.Lazy pathB = AppUtils.createLazyValue(new DispatchTask(16));
    public static final kotlin.Lazy pathC = AppUtils.createLazyValue(new DispatchTask(17));
    public static final kotlin.Lazy pathD = AppUtils.createLazyValue(new DispatchTask(18));
    /** The standard compressor icon ("bydKompresor", built by pathA) for the bar's compressor card. */
    public static final androidx.compose.ui.graphics.vector.ImageVector compressorIcon = (androidx.compose.ui.graphics.vector.ImageVector) pathA.getValue();

    /**
     * Every path string is added in the order given, and each one gets the same fill.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector buildVector(String name, float cx, float cy, float w, float h, String... paths) {
        androidx.compose.ui.graphics.vector.ImageVector.Builder b = i0.e_2.invoke(name, w, h, w, h, 0L, 0, false, 224);
        i0.e_2.a(b, null, -cx, -cy, null, 319);
        for (String path : paths) {
            i0.e_2.b(b, i0.G_2.a(path), 1, null, d0.X_2.invoke(d0.u_2.b), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16372);
        }
        b.clearGroup();
        return b.build();
    }
}
