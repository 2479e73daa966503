/*
 * Calls ChartMath.renderRoofSection again with a card kind, visibility flag, TavanKomutlari.Durum,
 * screen state, CarSnapshot and modifier captured at construction, as a (composer, changed)
 * callback.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.TavanKomutlari;
import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class ParamForwarderWithState implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final CardKind owner;
    public final int flags;
    public final TavanKomutlari.Durum state;
    public final CarSnapshot callback;
    public final androidx.compose.ui.Modifier holder;
    public final boolean visible;
    public final ScreenState source;

    /**
     * Unlike ParamForwarder, there is no extra argument here: renderRoofSection takes only the
     * adjusted flags after the composer.
     */
    public ParamForwarderWithState(CardKind cardKind, boolean visible, TavanKomutlari.Durum durum, ScreenState screenState, CarSnapshot carSnapshot, androidx.compose.ui.Modifier holder, int flags, int kind) {
        this.kind = kind;
        this.owner = cardKind;
        this.visible = visible;
        this.state = durum;
        this.source = screenState;
        this.callback = carSnapshot;
        this.holder = holder;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        Object invoke;
        // Both branches make the same call, so kind does not change what is drawn.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // flags | 1 sets the low bit before K.d_2.g0, so 10 becomes 11. changed is cast to
                // Integer and dereferenced, so a null throws; otherwise it is ignored.
                ChartMath.renderRoofSection(this.owner, this.visible, this.state, this.source, this.callback, this.holder, (Composer) composer, K.d_2.g0(this.flags | 1));
                invoke = kotlin.Unit.INSTANCE;
                break;
            default:
                ((Integer) changed).intValue();
                ChartMath.renderRoofSection(this.owner, this.visible, this.state, this.source, this.callback, this.holder, (Composer) composer, K.d_2.g0(this.flags | 1));
                invoke = kotlin.Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
