/*
 * Replays one of two DashboardCardsKt renders that also need the page state holder. Mode 0 draws
 * the buzzer tile, and mode 1 or any other value draws the climate card. The captured card, screen
 * state, page state and modifier pass through unchanged. The stored changed flags are ORed with 1
 * and run through ComposerKt.updateChangedFlags, and each path returns Unit.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CardSecondaryRouter implements Function2<Object, Object, Object> {
    public final int mode;
    public final CardState card;
    public final ScreenState screenState;
    public final PageStateHolder pageState;
    public final Modifier modifier;
    public final int changed;

    public CardSecondaryRouter(CardState cardState, ScreenState screenState, PageStateHolder pageStateHolder, Modifier modifier2, int i, int m) {
        mode = m;
        card = cardState;
        this.screenState = screenState;
        pageState = pageStateHolder;
        modifier = modifier2;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int m = mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only 0 reaches the buzzer tile; 1, 2 or -1 all reach drawClimateCard with identical
        // arguments.
        switch (m) {
            case 0:
                DashboardCardsKt.buzzerTile(card, screenState, pageState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                DashboardCardsKt.drawClimateCard(card, screenState, pageState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                DashboardCardsKt.drawClimateCard(card, screenState, pageState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
