/*
 * A composable content block that calls TireTreadNotice.TireTread again with the captured tire
 * position, car snapshot and modifier, plus the composer it receives. Both mode branches make the
 * identical call, so mode never changes the output. The changed argument is unboxed, and nothing
 * else is done with it.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class PanelContent3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final app.trip.TyrePosition source;
    public final app.trip.CarSnapshot palette;
    public final app.modifier.Modifier2 filter;
    public final int flags;

    public PanelContent3(app.trip.TyrePosition source, app.trip.CarSnapshot palette, app.modifier.Modifier2 filter, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.palette = palette;
        this.filter = filter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                // Setting the lowest bit of the stored flags before updateChangedFlags is the form
                // Compose uses when a composable restarts itself with the flags it was first
                // called with.
                app.torvetro.ui.TireTreadNotice.TireTread(this.source, this.palette, this.filter, composer, app.cache.ComposerKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changed).intValue();
                app.torvetro.ui.TireTreadNotice.TireTread(this.source, this.palette, this.filter, composer2, app.cache.ComposerKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
