/*
 * Wraps one DashboardCardsKt.renderTile call as a two-argument composable body. It holds the
 * place, screen state, car snapshot, gear, content, page state, two callbacks and modifier it was
 * built with. When invoked with a Composer and a changed value, it either skips the group or
 * renders the tile with those captured inputs, passing a changed value of 0.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.trip.CarSnapshot;
import kotlin.Unit;
import dashboard.DriveGear;
import androidx.compose.ui.Modifier;

public final class CardLauncherEffect implements Function2<Object, Object, Object> {
    public final Place place;
    public final ScreenState screenState;
    public final CarSnapshot carSnapshot;
    public final DriveGear modeKind;
    public final NowContent nowContent;
    public final PageStateHolder pageState;
    public final Function1 callback;
    public final Modifier modifier;
    public final Function1 resultCallback;

    public CardLauncherEffect(Place place, ScreenState screenState, CarSnapshot carSnapshot, DriveGear modeKind, NowContent nowContent, PageStateHolder pageStateHolder, Function1 function1, Modifier modifier2, Function1 function12) {
        this.place = place;
        this.screenState = screenState;
        this.carSnapshot = carSnapshot;
        this.modeKind = modeKind;
        this.nowContent = nowContent;
        pageState = pageStateHolder;
        callback = function1;
        modifier = modifier2;
        resultCallback = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing is drawn when the low two bits of the changed value equal 2 and the composer
        // reports skipping; the composer then jumps to the end of the group. For example, 6 & 3 is
        // 2 and may skip, while 7 & 3 is 3 and always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DashboardCardsKt.renderTile(place, screenState, carSnapshot, modeKind, nowContent, pageState, callback, modifier, resultCallback, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
