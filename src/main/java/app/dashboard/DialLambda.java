/*
 * Chooses one of three composable bodies by mode and draws it with the Composer passed to invoke.
 * Mode 0 draws DashboardScreen.OverlayContent, mode 1 draws a settings switch row with a
 * remembered change handler, and any other mode draws a screen through b1.b_2.e. arg1 and arg2 are
 * untyped, so each mode casts them to the types its body expects. A mode that does not match the
 * constructor arguments fails with ClassCastException at invoke time.
 */
package app.dashboard;

import android.content.Context;
import app.climate.theme.Screen;
import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;
import app.recording.ProcessingResult;
import app.ui.ActionHelper;
import app.torvetro.ui.NavigationCallback;
import app.torvetro.ui.PanelContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DialLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes mode 0, so arg1 must be a DialSettings and arg2 a GaugeData for the casts in invoke.
     */
    public DialLambda(DialSettings settings, GaugeData state, boolean flag) {
        this.arg1 = settings;
        this.arg2 = state;
        this.flag = flag;
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                Composer composer0 = (Composer) composer;
                // Compose changed bits: when the low two bits equal 2 and the composer allows
                // skipping, the group is skipped; otherwise the body runs. Every mode uses the
                // same test.
                if ((((Number) i).intValue() & 3) != 2 || !composer0.getSkipping()) {
                    DialSettings settings = (DialSettings) this.arg1;
                    // OverlayContent receives the result of TextFieldKt.applyLocalConfig for this
                    // composer, not arg2 directly.
                    GaugeData state = TextFieldKt.applyLocalConfig((GaugeData) this.arg2, composer0);
                    DashboardScreen.OverlayContent(settings, state, this.flag, composer0, 0);
                } else {
                    composer0.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer1 = (Composer) composer;
                if ((((Number) i).intValue() & 3) != 2 || !composer1.getSkipping()) {
                    MutableState arg2State = (MutableState) this.arg2;
                    boolean enabled = ((ProcessingResult) arg2State.getValue()).enabled;
                    String label = MediaUtilsKt.localize("sk.orta");
                    composer1.startReplaceGroup(-432839491);
                    // The non-short-circuit | makes all three changed calls run, so each value is
                    // recorded. A new NavigationCallback is built when flag, the Context or the
                    // state holder differs from the last composition.
                    boolean s = composer1.changed(this.flag)
                            | composer1.changedInstance((Context) this.arg1)
                            | composer1.changed(arg2State);
                    Object rememberedValue = composer1.rememberedValue();
                    // Also builds the callback on first composition, when rememberedValue still
                    // returns the empty marker.
                    if (s || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationCallback(1, arg2State, (Context) this.arg1, this.flag);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) rememberedValue;
                    composer1.endReplaceGroup();
                    ActionHelper.settingSwitchRow(enabled, label, false, onCheckedChange, composer1, 0, 4);
                } else {
                    composer1.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) composer;
                if ((((Number) i).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // flag true passes 0 and false passes 180 as the first argument of m.f_2.n.
                    // The content lambda wraps a PanelContent built from arg2 as a ScreenState.
                    b1.b_2.e((Screen) ((MutableState) this.arg1).getValue(), null, m.f_2.n(this.flag ? 0 : 180, 0, null, 6), "sekme", S.f_2.c(753019967, new PanelContent((ScreenState) this.arg2, 2), composer2), composer2, 27648);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * General constructor. Mode 1 expects arg1 to be a Context and arg2 a MutableState holding a
     * ProcessingResult. Any other nonzero mode expects arg1 to be a MutableState holding a Screen
     * and arg2 a ScreenState.
     */
    public DialLambda(int mode, Object arg1, Object arg2, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
