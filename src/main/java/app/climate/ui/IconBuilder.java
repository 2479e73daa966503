package app.climate.ui;

import app.actions.DispatchTask;
import app.lazy.AppUtils;

public abstract class IconBuilder {
    /**
     * Each path is built lazily on first access.
     */
    public static final A3.l_2 pathA = AppUtils.createLazyValue(new DispatchTask(15));
    public static final A3.l_2 pathB = AppUtils.createLazyValue(new DispatchTask(16));
    public static final A3.l_2 pathC = AppUtils.createLazyValue(new DispatchTask(17));
    public static final A3.l_2 pathD = AppUtils.createLazyValue(new DispatchTask(18));

    /**
     * Every path string is added in the order given, and each one gets the same fill.
     */
    public static i0.f_2 buildVector(String name, float cx, float cy, float w, float h, String... paths) {
        i0.e_2 b = new i0.e_2(name, w, h, w, h, 0L, 0, false, 224);
        i0.e_2.a(b, null, -cx, -cy, null, 319);
        for (String path : paths) {
            i0.e_2.b(b, i0.G_2.a(path), 1, null, new d0.X_2(d0.u_2.b), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16372);
        }
        b.d();
        return b.c();
    }
}
