/*
 * Holds everything needed to draw one dashboard card again later: the card state, screen state,
 * modifier and changed flags. When the composer calls it back with a Composer, it uses mode to
 * pick one of six DashboardCardsKt card functions and passes them the same captured inputs. Every
 * branch sends the stored changed value, with its low bit set, through
 * ComposerKt.updateChangedFlags and then returns Unit.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CardDispatcher implements Function2<Object, Object, Object> {
    /**
     * Picks the card function: 0 connection status, 1 record card, 2 trip card, 3 destination
     * card, 4 status card. Any other value, including a negative one, falls to the shift status
     * card.
     */
    public final int mode;
    public final CardState card;
    public final ScreenState screenState;
    public final Modifier modifier;
    /**
     * Changed flags from the original call. invoke ORs in 1 before passing them on, so a stored 4
     * is sent on as 5 and a stored 5 stays 5.
     */
    public final int changed;

    public CardDispatcher(CardState cardState, ScreenState screenState, Modifier modifier2, int i, int m) {
        mode = m;
        card = cardState;
        this.screenState = screenState;
        modifier = modifier2;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int m = mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (m) {
            case 0:
                DashboardCardsKt.ConnectionStatus(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                DashboardCardsKt.drawRecordCard(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                DashboardCardsKt.TripCard(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                DashboardCardsKt.destinationCard(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                DashboardCardsKt.renderStatusCard(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                DashboardCardsKt.shiftStatusCard(card, screenState, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
