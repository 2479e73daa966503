/*
 * Replays one ComponentUtils.ChipGrid call with the stored items, modifier, column count and
 * spacing. invoke casts its first argument to Composer and unboxes the second only as a type
 * check. It derives the flags from changedFlags with bit 0 set and forwards defaultFlags as
 * stored.
 */
package app.climate.theme;

import java.util.List;

import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class ListContentRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final int columns;
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;

    public ListContentRenderer(List items, androidx.compose.ui.Modifier modifier, int columns, float spacing, int changedFlags, int defaultFlags) {
        this.items = items;
        this.modifier = modifier;
        this.columns = columns;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        Composer composer = (Composer) input1;
        ((Integer) input2).intValue();
        // Setting bit 0 here means the value reaching K.d_2.g0 always has that bit on; for
        // example, a stored 4 arrives as 5.
        final int flags = K.d_2.g0(this.changedFlags | 1);
        final List items = this.items;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final int columns = this.columns;
        final float spacing = this.spacing;
        final int defaultFlags = this.defaultFlags;
        ComponentUtils.ChipGrid(items, modifier, columns, spacing, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
