/*
 * Calls KadranServiceKt.ItemRow again with the icon, texts, states, count, tag and click handler
 * captured at construction, in the shape of a (composer, changed) callback.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ItemClickForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector data;
    public final int extra, flags;
    public final int count;
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final String subtitle;
    public final String tag;
    public final String title;

    public ItemClickForwarder(androidx.compose.ui.graphics.vector.ImageVector data, String title, String subtitle, boolean enabled, boolean selected, int count, boolean checked, String tag, kotlin.jvm.functions.Function0 onClick, int flags, int extra) {
        this.data = data;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.count = count;
        this.checked = checked;
        this.tag = tag;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * changed must be a non-null Integer because it is cast and dereferenced, but its value is not
     * used; the stored flags are passed instead.
     */
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // flags is the only value altered: its lowest bit is set before K.d_2.g0, so 8 becomes 9.
        // extra is passed unchanged.
        KadranServiceKt.ItemRow(this.data, this.title, this.subtitle, this.enabled, this.selected, this.count, this.checked, this.tag, this.onClick, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
        return kotlin.Unit.INSTANCE;
    }
}
