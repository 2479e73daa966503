/*
 * Deferred call that draws ComposeScreens.drawMarker for a SceneWidget at a position and size,
 * with change and done callbacks, when invoked with a Composer.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SlideRender implements Function2 {
    public final float width;
    public final float height;
    public final Function0 onDone;
    public final float x;
    public final float y;
    public final int flags;
    public final SceneWidget config;
    public final Function1 onChange;

    /**
     * Arguments are forwarded to drawMarker in constructor order. Only flags changes per call, by
     * setting bit 1 and passing the value through K.d_2.g0.
     */
    public SlideRender(SceneWidget modifier, float x, float y, float width, float height, Function1 onChange, Function0 onDone, int flags) {
        this.config = modifier;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onChange = onChange;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer)p2).intValue();
        int phi = K.d_2.g0(this.flags | 1);
        ComposeScreens.drawMarker(this.config, this.x, this.y, this.width, this.height, this.onChange, this.onDone, composer, phi);
        return Unit.INSTANCE;
    }
}
