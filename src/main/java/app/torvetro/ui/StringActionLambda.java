/*
 * Captures two strings and two ints for a DashboardComponents composable and calls it when invoked
 * with a Composer. Kind 0 draws sectionHeader and every other kind draws TitleWithSubtitle.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class StringActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String hint;

    /**
     * i becomes changedBits and i2 becomes subtitleResId. Only changedBits is altered before the
     * call, while subtitleResId is passed as stored.
     */
    public StringActionLambda(String str, String str2, int i, int i2, int i3) {
        this.kind = i3;
        this.hint = str;
        this.headline = str2;
        this.changedBits = i;
        this.subtitleResId = i2;
    }

    public final String headline;
    public final int changedBits;
    public final int subtitleResId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                // Argument order is hint, headline, composer, the flags derived from changedBits,
                // and subtitleResId last.
                DashboardComponents.sectionHeader(this.hint, this.headline, composer, updateChangedFlags, this.subtitleResId);
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                DashboardComponents.TitleWithSubtitle(this.hint, this.headline, composer2, updateChangedFlags2, this.subtitleResId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
