/*
 * A Function0 that saves the captured ThemeStyle with ThemeManager.saveStil using the captured
 * Context. Mode 0 and every other mode make the same call with the same arguments, so the mode
 * value has no effect on what happens.
 */
package app.ui2;

import android.content.Context;

import app.torvetro.ui2.ThemeManager;
import app.torvetro.ui2.ThemeStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionInvoker implements Function0<Object> {

    public final int mode;
    public final Context context;
    public final ThemeStyle settings;

    public ContextActionInvoker(Context context, ThemeStyle settings, int mode) {
        this.mode = mode;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ThemeStyle settings = this.settings;
        Context context = this.context;
        switch (mode) {
            case 0:
                ThemeManager.saveStil(context, settings);
                return unit;
            default:
                ThemeManager.saveStil(context, settings);
                return unit;
        }
    }
}
