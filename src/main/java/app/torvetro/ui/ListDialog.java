/*
 * Stores the arguments of VideoPlayerUi.showPlaylistDialog and, when invoked with a Composer,
 * calls it with them. Both kind branches make the same call, so kind has no effect on the result.
 */
package app.torvetro.ui;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListDialog implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * A raw List passed straight to the dialog. It is neither copied nor checked here.
     */
    public final List items;
    public final String title;
    /**
     * The three callbacks are forwarded in the order onRetry, onSelect, onChange.
     */
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Gets its low bit set and passes through K.d_2.g0 to form the last argument of the dialog
     * call.
     */
    public final int changedBits;

    /**
     * i becomes changedBits and i2 becomes kind, the reverse of the order in which the two fields
     * are declared.
     */
    public ListDialog(List list, String str, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onChange, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.title = str;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                VideoPlayerUi.showPlaylistDialog(this.items, this.title, this.onRetry, this.onSelect, this.onChange, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                VideoPlayerUi.showPlaylistDialog(this.items, this.title, this.onRetry, this.onSelect, this.onChange, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
