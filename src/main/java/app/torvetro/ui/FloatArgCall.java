/*
 * Stores the inputs of VideoPlayerUi.drawIconButton (an ImageVector, a name, a size, an enabled
 * switch and a click action) and draws the button when invoked with a Composer and a Number.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class FloatArgCall implements Function2<Object, Object, Object> {
    public final ImageVector source;
    public final String name;
    public final int size;
    public final boolean enabled;
    public final Function0 action;
    public final int flags;
    public final int extra;

    public FloatArgCall(ImageVector source, String name, int size, boolean enabled, Function0 action, int flags, int extra) {
        this.source = source;
        this.name = name;
        this.size = size;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags word is passed with bit 0 set, so 8 becomes changedFlags(9). extra follows
        // unchanged as the last argument.
        VideoPlayerUi.drawIconButton(this.source, this.name, this.size, this.enabled, this.action, composer, ComposerKt.changedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
