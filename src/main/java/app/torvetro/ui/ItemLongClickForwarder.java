/*
 * Calls ChartMath.InfoCard again with a card kind, icon, title, subtitle, label, modifier, scale,
 * enabled flag and both click handlers, all captured at construction, in the shape of a (composer,
 * changed) callback.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ItemLongClickForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CardKind owner;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector data;
    public final kotlin.jvm.functions.Function3 onLongClick;
    public final int extra, flags;
    public final Float scale;
    public final androidx.compose.ui.Modifier holder;
    public final boolean enabled;
    public final String label;
    public final String subtitle;
    public final String title;

    /**
     * Arguments are stored one for one. onLongClick is a three-argument function and scale is a
     * boxed Float; both are forwarded as given.
     */
    public ItemLongClickForwarder(CardKind cardKind, androidx.compose.ui.graphics.vector.ImageVector data, String title, String subtitle, String label, androidx.compose.ui.Modifier holder, Float scale, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 onLongClick, int flags, int extra) {
        this.owner = cardKind;
        this.data = data;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.holder = holder;
        this.scale = scale;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extra = extra;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // flags has its lowest bit set before K.d_2.g0, so 2 becomes 3. extra passes through
        // unchanged, and changed is only cast to Integer and dereferenced.
        ChartMath.InfoCard(this.owner, this.data, this.title, this.subtitle, this.label, this.holder, this.scale, this.enabled, this.onClick, this.onLongClick, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
        return kotlin.Unit.INSTANCE;
    }
}
