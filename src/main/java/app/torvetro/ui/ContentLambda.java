/*
 * Captures the arguments of DashboardCardsKt.renderTavanPanel and calls it with a given Composer
 * when invoked. All three kind branches make the same call, so kind does not change the result.
 * The stored changedBits, with the low bit set and passed through K.d_2.g0, supply the last
 * argument.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final PreviewPanel navigator;
    public final Place viewState;
    public final ScreenState scope;
    public final CarSnapshot source;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * i becomes changedBits and i2 becomes kind. The five object parameters are stored as given
     * and forwarded in the same order.
     */
    public ContentLambda(PreviewPanel previewPanel, Place place, ScreenState screenState, CarSnapshot carSnapshot, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.navigator = previewPanel;
        this.viewState = place;
        this.scope = screenState;
        this.source = carSnapshot;
        this.modifier = modifier;
        this.changedBits = i;
    }

    public final int changedBits;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed but its value is discarded. A null or non-Integer
                // value still throws before the panel is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                // Argument order is panel, place, screen state, car snapshot and modifier, then
                // the composer and the derived flags.
                DashboardCardsKt.renderTavanPanel(this.navigator, this.viewState, this.scope, this.source, this.modifier, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                DashboardCardsKt.renderTavanPanel(this.navigator, this.viewState, this.scope, this.source, this.modifier, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            // Taken for kind 2 and for any value other than 0 and 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = K.d_2.g0(this.changedBits | 1);
                DashboardCardsKt.renderTavanPanel(this.navigator, this.viewState, this.scope, this.source, this.modifier, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
