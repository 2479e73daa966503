package app.commands;

import androidx.compose.runtime.Composer;
import app.climate.theme.RunMode;
import app.climate.theme.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The two slots of an open system-tab page (MenuScreenKt.ScreenRoute), drawn by the first commit's
 * page parts (TabPageLambda). The constructor order picks the slot, as SettingsContentLambda's do:
 * (state, page) is the header slot above the body, the page's back button (TabPageLambda kind 0);
 * (page, state) is the page body in the page's column, guarded while driving (kind 1).
 */
public final class PageSlot extends kotlin.jvm.internal.Lambda<Unit>
        implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit> {
    public final int mode;
    public final ScreenState state;
    public final RunMode page;

    /** The header slot: a two-argument composable (its arity, as the composable lambda's cast checks it). */
    public PageSlot(ScreenState state, RunMode page) {
        super(2);
        this.mode = 0;
        this.state = state;
        this.page = page;
    }

    /** The body slot: a three-argument composable (column scope, composer, changed). */
    public PageSlot(RunMode page, ScreenState state) {
        super(3);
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
        TabPageLambdaKt.TabPageLambda(mode, state, page, composer, 0);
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
