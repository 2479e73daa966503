/*
 * Deferred call that draws a text block from a text, a label and a Modifier through one of three
 * functions chosen by kind. Unlike the other dispatchers here, these functions take the flag word
 * and the Composer first, and the Modifier, text and label after.
 */
package app.torvetro.ui;

import app.consumption.ui.BydScreens;
import app.torvetro.ui2.ComponentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextAction implements Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier state;
    public final String label;
    public final int flags;

    /**
     * This four-argument form always selects kind 1, the section header. It takes the Modifier
     * second and the label third.
     */
    public TextAction(String str, androidx.compose.ui.Modifier sym, String label, int i) {
        this.kind = 1;
        this.text = str;
        this.state = sym;
        this.label = label;
        this.flags = i;
    }

    /**
     * The five-argument form takes the label second and the Modifier third, then flags, then kind.
     * For example, new TextAction("a", "b", m, 0, 2) calls titledSection(K.d_2.g0(1), composer, m,
     * "a", "b").
     */
    public TextAction(String str, String label, androidx.compose.ui.Modifier sym, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.label = label;
        this.state = sym;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer integer = (Integer) p2;
        switch (kind) {
            case 0:
                integer.intValue();
                int newFlags = K.d_2.g0(this.flags | 1);
                int newFlags2 = newFlags;
                String modifier = this.text;
                String label = this.label;
                DashboardComponents.TitleSubtitleText(newFlags2, composer, this.state, modifier, label);
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                int newFlags3 = K.d_2.g0(this.flags | 1);
                int newFlags4 = newFlags3;
                androidx.compose.ui.Modifier sym = this.state;
                String label2 = this.label;
                ComponentUtils.sectionHeader(newFlags4, composer, sym, this.text, label2);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int newFlags5 = K.d_2.g0(this.flags | 1);
                int newFlags6 = newFlags5;
                String label3 = this.label;
                BydScreens.titledSection(newFlags6, composer, this.state, this.text, label3);
                return Unit.INSTANCE;
        }
    }
}
