/*
 * Function object that renders an icon row. Mode 0 calls Pm25PanelKt.ValueRow and any other mode
 * calls DashboardCardsKt.IconLabelRow, each with the captured ImageVector, label and tag. Every
 * branch casts the first argument to Composer and ignores the int argument's value.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class StatusLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final androidx.compose.ui.graphics.vector.ImageVector model;
    public final String label;
    public final int index;
    public final String tag;
    public final int count;

    /**
     * In this form str2 becomes tag, i becomes index, i2 becomes count and i3 becomes mode.
     */
    public StatusLambda(androidx.compose.ui.graphics.vector.ImageVector coroutineContext, String str, String str2, int i, int i2, int i3) {
        this.mode = i3;
        this.model = coroutineContext;
        this.label = str;
        this.tag = str2;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object compose, Object obj) {
        switch (this.mode) {
            case 0:
                Composer q = (Composer) compose;
                ((Number) obj).intValue();
                // Mode 0 derives the flags from count and passes index as a plain argument.
                int baseFlags = K.d_2.g0(count | 1);
                int index = this.index;
                androidx.compose.ui.graphics.vector.ImageVector coroutineContext = this.model;
                String str = this.label;
                Pm25PanelKt.ValueRow(index, baseFlags, q, coroutineContext, str, this.tag);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                // Other modes swap these roles: the flags come from index, and count is passed as
                // the plain int.
                int baseFlags2 = K.d_2.g0(this.index | 1);
                String str2 = this.tag;
                DashboardCardsKt.IconLabelRow(baseFlags2, count, q2, model, label, str2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer q3 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags3 = K.d_2.g0(this.index | 1);
                String str3 = this.tag;
                DashboardCardsKt.IconLabelRow(baseFlags3, count, q3, model, label, str3);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This five-argument form always sets mode 0 and takes index before tag, unlike the
     * six-argument form.
     */
    public StatusLambda(androidx.compose.ui.graphics.vector.ImageVector coroutineContext, String str, int i, String str2, int i2) {
        this.mode = 0;
        this.model = coroutineContext;
        this.label = str;
        this.index = i;
        this.tag = str2;
        this.count = i2;
    }
}
