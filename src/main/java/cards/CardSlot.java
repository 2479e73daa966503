package cards;

import androidx.compose.runtime.Composer;
import app.climate.theme.CarColorPalette;
import app.commands.InfoCard;
import app.torvetro.ui2.ComponentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The inside of one settings card (MenuScreenKt.MenuItemRow puts it in a padded, clickable
 * container). Kind 20 is the card body: the card's icon, title and summary as a list row, with the
 * card's extra text at the end. Kind 21 is that end slot: the extra text as a button running the
 * card's second callback when it has one (the connection card's details), else as plain text in
 * the palette's secondary text colour.
 */
public final class CardSlot extends kotlin.jvm.internal.Lambda<Unit>
        implements Function3<Object, Composer, Integer, Unit>, Function2<Composer, Integer, Unit> {
    public final CarColorPalette palette;
    public final int kind;
    public final InfoCard card;

    /** Kind 20 is a three-argument composable (column scope, composer, changed), kind 21 a two-argument one. */
    public CardSlot(CarColorPalette palette, int kind, InfoCard card) {
        super(kind == 21 ? 2 : 3);
        this.palette = palette;
        this.kind = kind;
        this.card = card;
    }

    /** Kind 20: the card body, in the container's column. */
    @Override
    public Unit invoke(Object columnScope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String extra = card.getFSpeed();
        // Defaults kept: modifier (bit 1), padding (5), click (6, the container clicks); the end slot
        // (7) only when the card has extra text.
        int defaults = 2 | 32 | 64 | (extra == null ? 128 : 0);
        ComponentUtils.listItem$(card.getBaslik(), null, card.getOzet(), card.getIkon(), false, null, null,
                extra == null ? null : new CardSlot(palette, 21, card), composer, 0, defaults);
        return Unit.INSTANCE;
    }

    /** Kind 21: the end slot with the card's extra text. */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        String extra = card.getFSpeed();
        if (extra == null) {
            return Unit.INSTANCE;
        }
        Function0 detail = card.getGave();
        if (detail != null) {
            ComponentUtils.button$(extra, null, null, null, null, 0.0F, detail, composer, 0, 2 | 4 | 8 | 16 | 32);
        } else {
            // Colour given (bit 2 clear), every other parameter and the style left at their defaults.
            H.K1_2.b(extra, null, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, composer, 0, 0, 131066 & ~8192);
        }
        return Unit.INSTANCE;
    }
}
