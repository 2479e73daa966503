/*
 * Holds a ScreenState, a String and a Modifier and, given a Composer, draws one of two
 * composables. Kind 0 calls DashboardCardsKt.renderAppCard and kind 1 calls
 * DashboardPanels.renderNoticeBar. The constructor used sets the kind, so the parameter order
 * decides which composable runs.
 */
package app.torvetro.ui;

import app.climate.theme.DashboardPanels;
import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;

public final class TextFieldAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ScreenState scope;
    public final String tag;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Putting the String first builds kind 0, the renderAppCard branch.
     */
    public TextFieldAction(String str, ScreenState state, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.tag = str;
        this.scope = state;
        this.modifier = modifier;
        this.changedBits = i;
    }

    /**
     * Putting the ScreenState first builds kind 1, which reaches the default branch.
     */
    public TextFieldAction(ScreenState state, String str, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.scope = state;
        this.tag = str;
        this.modifier = modifier;
        this.changedBits = i;
    }

    public final int changedBits;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both callees take the flags first, then the composer, modifier, state and
                // string.
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                DashboardCardsKt.renderAppCard(updateChangedFlags, composer, this.modifier, this.scope, this.tag);
                return kotlin.Unit.INSTANCE;

            default:
                // This branch unboxes the Integer, while kind 0 only calls getClass on it. Either
                // way its value is unused.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                ScreenState state = this.scope;
                String str = this.tag;
                DashboardPanels.renderNoticeBar(updateChangedFlags2, composer2, this.modifier, state, str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
