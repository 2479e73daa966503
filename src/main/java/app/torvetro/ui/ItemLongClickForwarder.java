package app.torvetro.ui

import androidx.compose.runtime.Composer;;

/**
 * Keeps every argument of ChartMath.InfoCard so the card can be drawn again with a new composer.
 */
public final class ItemLongClickForwarder implements O3.e_2 {
    public final CardKind owner;
    public final O3.a_2 onClick;
    public final i0.f_2 data;
    public final O3.f_2 onLongClick;
    public final int extra, flags;
    public final Float scale;
    public final W.q holder;
    public final boolean enabled;
    public final String label;
    public final String subtitle;
    public final String title;

    public ItemLongClickForwarder(CardKind cardKind, i0.f_2 data, String title, String subtitle, String label, W.q holder, Float scale, boolean enabled, O3.a_2 onClick, O3.f_2 onLongClick, int flags, int extra) {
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

    /**
     * scale is a boxed Float and is passed through as is, null included. Only flags is changed, by
     * forcing its low bit, and extra passes unchanged.
     */
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ChartMath.InfoCard(this.owner, this.data, this.title, this.subtitle, this.label, this.holder, this.scale, this.enabled, this.onClick, this.onLongClick, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
        return A3.o_2.a;
    }
}
