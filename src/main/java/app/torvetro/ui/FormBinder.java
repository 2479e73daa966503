/*
 * Holds the arguments of a CameraScreens.showWidgetSettings call so it can be called again with a
 * Composer. invoke switches on classId, but every branch (0, 1 and default) makes the same call.
 * Each one passes items, title, state, onBack, onChange, content, the Composer and the adjusted
 * changed bits, so classId does not change the result. The content lambda is stored and passed on,
 * but it is not called here.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.List;

public final class FormBinder implements Function2<Object, Object, Object> {
    public final List items;
    public final String title;
    public final ScreenState state;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function2 content;
    public final int changed;
    /**
     * Any int is accepted, and every value leads to the same showWidgetSettings call.
     */
    public final int classId;

    public FormBinder(List items, String title, ScreenState state, Function0 onBack, Function1 onChange, Function2 content, int changed, int classId) {
        this.items = items;
        this.title = title;
        this.state = state;
        this.onBack = onBack;
        this.onChange = onChange;
        this.content = content;
        this.changed = changed;
        this.classId = classId;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit. For example, a stored 6 becomes 7 before
                // changedBits sees it.
                CameraScreens.showWidgetSettings(this.items, this.title, this.state, this.onBack, this.onChange, this.content, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CameraScreens.showWidgetSettings(this.items, this.title, this.state, this.onBack, this.onChange, this.content, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CameraScreens.showWidgetSettings(this.items, this.title, this.state, this.onBack, this.onChange, this.content, composer3, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
