package app.commands;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cache.RuntimeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The recompose callback of one settings card row: kind 1 runs MenuScreenKt.MenuItemRow again for
 * the same card and modifier, with the caller's flags (bit 0 set, so the body runs).
 */
public final class RowRecompose implements Function2<Composer, Integer, Unit> {
    public final InfoCard card;
    public final Modifier modifier;
    public final int flags;
    public final int kind;

    public RowRecompose(InfoCard card, Modifier modifier, int flags, int kind) {
        this.card = card;
        this.modifier = modifier;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        MenuScreenKt.MenuItemRow(card, modifier, composer, RuntimeHelpers.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
