/*
 * Holds the arguments of a DashboardScreens.settingCard call so the card can be drawn again when
 * invoked with a Composer. title, summary, the checked, enabled and highlighted flags, and the
 * onChange callback are passed in that order. They are followed by the Composer, changed with its
 * lowest bit set, and defaultFlags as stored.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldBinder implements Function2<Object, Object, Object> {
    public final String title;
    public final String summary;
    public final boolean checked;
    public final boolean enabled;
    public final boolean highlighted;
    /**
     * This callback is handed to settingCard and is not called here.
     */
    public final Function1 onChange;
    public final int changed;
    public final int defaultFlags;

    public TextFieldBinder(String title, String summary, boolean checked, boolean enabled, boolean highlighted, Function1 onChange, int changed, int defaultFlags) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onChange = onChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        DashboardScreens.settingCard(this.title, this.summary, this.checked, this.enabled, this.highlighted, this.onChange, composer, ComposerKt.changedBits(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
