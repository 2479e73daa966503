package app.commands;

import androidx.compose.runtime.Composer;
import app.climate.theme.RunMode;
import app.climate.theme.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The two slots of an open system-tab page (MenuScreenKt.ScreenRoute). The constructor order picks
 * the slot, as SettingsContentLambda's do: (state, page) is the header slot above the body, the
 * driving warning of the guarded pages (SystemPages.PageWarning); (page, state) is the page body
 * in the page's column (SystemPages.PageBody).
 */
public final class PageSlot implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit> {
    public final int mode;
    public final ScreenState state;
    public final RunMode page;

    public PageSlot(ScreenState state, RunMode page) {
        this.mode = 0;
        this.state = state;
        this.page = page;
    }

    public PageSlot(RunMode page, ScreenState state) {
        this.mode = 1;
        this.state = state;
        this.page = page;
    }

    /** The header slot. */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (mode == 0) {
            SystemPages.PageWarning(state, page, composer, 0);
        } else {
            SystemPages.PageBody(state, page, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /** The body slot, in the page's column. */
    @Override
    public Unit invoke(Object columnScope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return invoke(composer, 0);
    }
}
